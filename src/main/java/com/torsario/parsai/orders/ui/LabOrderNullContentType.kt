package com.torsario.parsai.orders.ui

// Default content type: every item maps to null.
object LabOrderNullContentType : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all items in one reuse group.
     */
    override fun invoke(item: Any?): Nothing? =
        null
}
