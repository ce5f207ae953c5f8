/*
 * Maps a list index to the key the given function returns for that item.
 */
package com.torsario.parsai.scribe

internal class SpecialtyItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
