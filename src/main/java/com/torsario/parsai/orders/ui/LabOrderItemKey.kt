/*
 * Maps a list index to the key the given function assigns to that item.
 */
package com.torsario.parsai.orders.ui

class LabOrderItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
