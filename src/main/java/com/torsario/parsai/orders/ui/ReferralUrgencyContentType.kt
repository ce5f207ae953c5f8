/*
 * Turns a list index into a content type by applying the lookup function to that item.
 */
package com.torsario.parsai.orders.ui

internal class ReferralUrgencyContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
