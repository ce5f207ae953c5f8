/*
 * Maps a list index to the content type that the given function assigns to the item at that index.
 */
package com.torsario.parsai.orders.ui

class LabOrderContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
