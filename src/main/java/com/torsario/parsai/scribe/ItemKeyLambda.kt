/*
 * Maps a list index to the key of the session there.
 */
package com.torsario.parsai.scribe

internal class ItemKeyLambda(
    private val key: (ScribeSession) -> Any,
    private val items: List<ScribeSession>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
