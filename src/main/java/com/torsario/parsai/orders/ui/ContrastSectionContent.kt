/*
 * Renders the contrast section: a bold title, a switch bound to the contrast flag and, only while
 * that flag is true, a contrast-type dropdown and a creatinine field. Each recomposition reads
 * from imagingState, while every change is sent to the view model through handler objects rather
 * than written to the state here. The warning-dialog flag from the card goes only to the switch
 * handler.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.ImagingOrderState
import com.torsario.parsai.orders.OrderViewModel

internal class ContrastSectionContent(
    private val imagingState: State<ImagingOrderState>,
    private val viewModel: OrderViewModel,
    private val showContrastWarningDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier =
                Modifier
                    .padding(16.dp),
        ) {
            Text(
                text = "Contrast",
                style =
                    MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
            )
            Spacer(
                modifier = Modifier.height(height = 8.dp),
            )
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "With Contrast")
                // The switch shows the stored flag, so it moves only after the view model's state
                // changes; the requested value goes to ContrastSwitchHandler together with the
                // dialog flag.
                Switch(
                    checked = imagingState.value.contrast,
                    onCheckedChange =
                        ContrastSwitchHandler(
                            viewModel = viewModel,
                            showContrastWarningDialog = showContrastWarningDialog,
                        ),
                )
            }
            // Turning contrast off removes this branch from composition and discards both
            // remembered states, so turning it back on starts with the menu closed and reloads the
            // text from the stored creatinine.
            if (imagingState.value.contrast) {
                Spacer(
                    modifier = Modifier.height(height = 8.dp),
                )
                val expanded: MutableState<Boolean> =
                    remember {
                        mutableStateOf(value = false)
                    }
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange =
                        remember {
                            // Remembered so the same toggle object is reused across recompositions
                            // instead of being rebuilt each time.
                            ExpandedToggle(
                                expanded = expanded,
                            )
                        },
                    content = {
                        ContrastDropdownContent(
                            imagingState = imagingState,
                            expanded = expanded,
                            viewModel = viewModel,
                        )(this) },
                )
                Spacer(
                    modifier = Modifier.height(height = 8.dp),
                )
                // Shows the typed text, kept here while contrast stays on. Text that fails to
                // parse is stored as null, but the field keeps showing what was typed.
                val creatinineText: MutableState<String> =
                    remember {
                        // Seeded only on entering the branch, so later changes to creatinine made
                        // elsewhere do not reach this text; a stored 1.2 shows as "1.2" and a null
                        // as an empty field.
                        mutableStateOf(value = imagingState.value.creatinine?.toString() ?: "")
                    }
                OutlinedTextField(
                    value = creatinineText.value,
                    onValueChange = { text ->
                        creatinineText.value = text
                        ContrastValueChangeHandler(
                            viewModel = viewModel,
                        )(text)
                    },
                    modifier =
                        Modifier.fillMaxWidth(),
                    label = { Text(text = "Creatinine (mg/dL)") },
                    supportingText = { ElevatedCreatinineWarning(imagingState = imagingState)() },
                    isError = imagingState.value.creatinine?.let { it > 1.5 } ?: false,
                )
            }
        }
    }
}
