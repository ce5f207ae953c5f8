package com.torsario.parsai.orders.ui

/**
 * Lambda class for contentType parameter in LazyListScope.items in LazyRowContent
 */
object NullContentTypeLambda : (Any?) -> Nothing? {
    // Every item shares the same (null) content type
    override operator fun invoke(p1: Any?) = null
}
