/*
 * Parses the creatinine text for the view model, so "2.1" stores 2.1 while "" or "abc" stores
 * null.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class ContrastValueChangeHandler(
    private val viewModel: OrderViewModel,
) : ((String) -> Unit) {
    override operator fun invoke(it: String) {
        viewModel.updateImagingOrderDetails(
            creatinine = it.toDoubleOrNull(),
        )
    }
}
