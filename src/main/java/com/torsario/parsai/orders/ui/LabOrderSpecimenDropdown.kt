/*
 * Shows the specimen type choice as an exposed dropdown whose open flag lives in one remembered
 * MutableState per list item. The same flag goes to ExpandedToggle and to the field, which reads
 * it and hands it on to the menu, so every part of the dropdown works from one flag.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.torsario.parsai.orders.LabOrderState
import com.torsario.parsai.orders.OrderViewModel

internal class LabOrderSpecimenDropdown(
    private val labState: State<LabOrderState>,
    private val viewModel: OrderViewModel,
) {

    /**
     * Both helpers read or write the flag's value, and the field uses isExpanded as well, so both
     * places read the flag in the same way.
     */
    companion object {
        fun isExpanded(state: MutableState<Boolean>): Boolean =
            state.value

        fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The flag starts closed and survives recomposition, but it is created anew, closed again,
        // if this item leaves composition, for example when scrolled off.
        val expanded = remember { mutableStateOf(false) }
        // The toggle is remembered without keys, so one instance holding this flag is reused on
        // every recomposition.
        ExposedDropdownMenuBox(
            expanded = isExpanded(expanded),
            onExpandedChange = remember { ExpandedToggle(expanded) },
            content = { LabOrderSpecimenField(labState, expanded, viewModel)(this) },
        )
    }
}
