package com.torsario.parsai.orders

/**
 * Orders the combined order history newest first.
 */
class OrderHistoryComparator : Comparator<OrderHistoryItem> {
    /**
     * The arguments are swapped so that a later createdAt sorts first. Equal timestamps compare as
     * 0 and keep their relative order.
     */
    override fun compare(a: OrderHistoryItem, b: OrderHistoryItem): Int = b.createdAt.compareTo(a.createdAt)
}
