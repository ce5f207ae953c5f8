/*
 * Returns a session's id, which fits the key function type that ItemKeyLambda takes.
 */
package com.torsario.parsai.scribe

private object SessionIdSelector : (ScribeSession) -> Any {
    override fun invoke(session: ScribeSession) = session.id
}
