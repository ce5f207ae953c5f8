package com.torsario.parsai.orders.ui

/**
 * Key function that returns null for every item.
 */
// Per-item lambda for lazy list items that yields null for every item.
object NullItemKey : (Any?) -> Nothing? {
    /**
     * Always null, whatever the item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
