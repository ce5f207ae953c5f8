/*
 * Function object that, when invoked, calls the view model's selectSpecialty with an empty string.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class ClearSpecialtyAction(
    private val viewModel: OrderViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.selectSpecialty("")
    }
}
