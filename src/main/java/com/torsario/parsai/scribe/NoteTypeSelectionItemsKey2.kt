/*
 * Returns the key for a list index by applying key to the item at that index.
 */
package com.torsario.parsai.scribe

internal class NoteTypeSelectionItemsKey2(
    private val key: (Any) -> Any,
    private val items: List<Any>
) {
    operator fun invoke(index: Int): Any = key(items[index])
}
