/*
 * Draws the anchor text field and its menu inside an exposed dropdown box. The field shows the
 * current follow-up expectation and the menu lists every option. Display reads referralState, the
 * open or closed state reads the shared expanded flag, and a selection goes through the view
 * model.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState

internal class ReferralOrderDropdownField(
    private val referralState: State<ReferralOrderState>,
    private val expanded: MutableState<Boolean>,
    private val viewModel: OrderViewModel,
) {
    /**
     * Defined as an extension on the box scope because menuAnchor and ExposedDropdownMenu are
     * reachable only from that scope.
     */
    @Composable
    fun ExposedDropdownMenuBoxScope.invoke() {
        // The field is read-only and its change callback does nothing, so the text changes only
        // when referralState changes; menuAnchor positions the menu against this field.
        OutlinedTextField(
            value = referralState.value.followUpExpectation.displayName,
            onValueChange = NoOpStringCallback,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            readOnly = true,
            trailingIcon = { TrailingIconSlot(expanded)() },
        )
        // Dismissing only clears expanded and leaves the current selection unchanged.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = CloseDropdownAction(expanded),
        ) {
            ExpectationMenuItems(
                viewModel = viewModel,
                expanded = expanded,
            )()
        }
    }
}
