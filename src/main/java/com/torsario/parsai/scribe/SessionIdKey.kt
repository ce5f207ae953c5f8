/*
 * Reduces a session to its id, the form SessionItemsKey takes as a per-session key.
 */
package com.torsario.parsai.scribe

private object SessionIdKey : (ScribeSession) -> Any {
    override fun invoke(item: ScribeSession) = item.id
}
