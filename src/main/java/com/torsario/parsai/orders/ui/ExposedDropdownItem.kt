/*
 * Shows a read-only outlined text field holding the current body part from the imaging order
 * state. A dropdown menu is anchored to the field and lists the state's available body parts.
 * Picking an entry hands it to the view model's selectBodyPart and closes the menu. The field's
 * text changes only when the state it reads is updated.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

/**
 * Item composable for selecting body part.
 *
 */
internal class ExposedDropdownItem(
    private val imagingState: State<ImagingOrderState>,
    private val viewModel: OrderViewModel
) {

    /**
     * Reads imagingState.value during composition, so a new body part or a new list in the state
     * recomposes both the field and the menu.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The flag is kept by remember rather than saved, so the menu starts closed again if the
        // item leaves the lazy list and later comes back.
        var expanded by remember { mutableStateOf(false) }


        // Tapping the anchor toggles the flag, while dismissing outside or choosing an entry sets
        // it to false. Because the field is readOnly with an empty onValueChange, choosing an
        // entry is the only way to change its text.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            content = {
                OutlinedTextField(
                    value = imagingState.value.bodyPart,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    label = { Text("انتخاب عضو بدن") },
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                    readOnly = true,
                )

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    content = {
                        imagingState.value.availableBodyParts.forEach { bodyPart ->
                            DropdownMenuItem(
                                text = { Text(bodyPart) },
                                onClick = {
                                    viewModel.selectBodyPart(bodyPart)
                                    expanded = false
                                }
                            )
                        }
                    })
            })
    }
}
