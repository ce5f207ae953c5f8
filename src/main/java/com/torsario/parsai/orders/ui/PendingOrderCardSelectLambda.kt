package com.torsario.parsai.orders.ui

/**
 * Handles the order card's checkbox toggle.
 *
 * Calls [onSelect]; the new checked state itself is ignored.
 */
internal class PendingOrderCardSelectLambda(
    private val onSelect: () -> Unit,
) : (Boolean) -> Unit {
    /**
     * The checkbox value is ignored; the caller keeps the selection and decides what the toggle
     * means.
     */
    override fun invoke(it: Boolean) {
        this@PendingOrderCardSelectLambda.onSelect()
    }
}
