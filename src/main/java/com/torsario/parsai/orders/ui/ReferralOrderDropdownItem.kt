/*
 * Hosts the follow-up expectation dropdown. It owns the expanded flag and hands that same state to
 * the toggle, field, icon and menu items, so they stay in step.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralOrderDropdownItem(
    private val referralState: State<ReferralOrderState>,
    private val viewModel: OrderViewModel,
) {
    @Composable
    operator fun invoke() {
        // remember keeps the flag across recompositions; without it, each recomposition would
        // reset the menu to closed.
        val expanded = remember { mutableStateOf(false) }

        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = ExpandedToggle(expanded),
        ) {
            // with() puts the field in scope, so its box-scope extension invoke runs against this
            // box's receiver.
            with(
                ReferralOrderDropdownField(
                    referralState = referralState,
                    expanded = expanded,
                    viewModel = viewModel,
                )
            ) { invoke() }
        }
    }
}
