/*
 * Turns a list index into a key by applying the key function to that item.
 */
package com.torsario.parsai.emr.ui.screens

private class MedicationsItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
