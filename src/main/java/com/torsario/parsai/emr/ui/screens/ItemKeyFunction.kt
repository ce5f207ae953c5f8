/*
 * Turns a position into a key by applying key to items[p1].
 */
package com.torsario.parsai.emr.ui.screens

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key.invoke(items.get(index = p1))
}
