/*
 * Maps an index to the key of items at that index; out-of-range indexes throw.
 */
package com.torsario.parsai.scribe

class NoteTypeItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    @Suppress("NAME_SHADOWING")
    override fun invoke(it: Int): Any {
        return key.invoke(items[it])
    }
}
