package com.torsario.parsai.orders.ui

/**
 * Lambda class for key parameter in LazyListScope.items: maps an index to the key of the item at that index
 */
class ItemKeyLambdaImpl(private val keySelector: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException if the index is outside items.
     */
    override operator fun invoke(p1: Int) = keySelector(items[p1])
}
