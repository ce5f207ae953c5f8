/*
 * Emits one dropdown menu item for each follow-up expectation. Each item is labelled by
 * ExpectationLabel and gets its own SelectExpectationAction, which shares the caller's expanded
 * flag.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torsario.parsai.orders.FollowUpExpectation
import com.torsario.parsai.orders.OrderViewModel

internal class ExpectationMenuItems(
    private val viewModel: OrderViewModel,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Items follow the declaration order of the enum entries.
        FollowUpExpectation.entries.forEach { expectation ->
            DropdownMenuItem(
                text = { ExpectationLabel(expectation)() },
                onClick = SelectExpectationAction(viewModel, expectation, expanded),
            )
        }
    }
}
