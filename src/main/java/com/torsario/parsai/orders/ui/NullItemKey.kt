package com.torsario.parsai.orders.ui

/**
 * Key function that returns null for every item.
 */
private object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
