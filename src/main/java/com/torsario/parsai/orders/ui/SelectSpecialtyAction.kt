/*
 * Function object that, when invoked, passes its fixed specialty string to the view model's
 * selectSpecialty.
 */
package com.torsario.parsai.orders.ui

import com.torsario.parsai.orders.OrderViewModel

internal class SelectSpecialtyAction(
    private val viewModel: OrderViewModel,
    private val specialty: String
) : () -> Unit {

    override fun invoke() {
        viewModel.selectSpecialty(specialty)
    }
}
