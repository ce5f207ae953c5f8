package com.torsario.parsai.orders.ui

/**
 * Lambda class for contentType parameter in LazyListScope.items in LazyRowContent
 */
class ItemContentTypeLambdaImpl(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Index must be within items; the type comes from the item, not the index.
     */
    override operator fun invoke(p1: Int) = contentType.invoke(items[p1])
}
