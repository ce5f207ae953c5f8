/*
 * Draws one selectable row for an OverrideReason: a radio button in the error color, the reason's
 * display name, and a warning line when that reason needs a supervisor. The row does not work out
 * its own selection; the caller passes isSelected in, and a click only writes this row's reason
 * into the shared selectedReason state. Rows that share one MutableState can act as a radio group
 * when the caller rebuilds them with isSelected taken from that state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.OverrideReason

class OverrideReasonRow(
    private val isSelected: Boolean,
    private val overrideReason: OverrideReason,
    private val selectedReason: MutableState<OverrideReason>,
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicking a row that is already selected writes the same reason again, and the radio
            // mark only changes when the caller rebuilds this row with a new isSelected.
            RadioButton(
                selected = isSelected,
                onClick = { selectedReason.value = overrideReason },
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colorScheme.error)
            )
            Spacer(Modifier.width(8.dp))
            Column(
                Modifier,
                Arrangement.Top,
                Alignment.Start
            ) {
                Text(
                    overrideReason.displayName,
                    style = MaterialTheme.typography.bodyMedium
                )
                if (overrideReason.requiresSupervisor) {
                    Text(
                        "Requires supervisor approval",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
