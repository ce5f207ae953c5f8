/*
 * Shows the order's chosen diagnoses on a tappable outlined card, and a tap sets the shared
 * showDiagnosisDialog flag to true. The diagnoses are read from LabOrderState on each
 * recomposition. This item only writes that flag: it never edits the diagnosis list and never sets
 * the flag back to false.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.LabOrderState

/**
 * Shows the selected diagnoses and opens the diagnosis dialog on tap.
 */
class LabOrderDiagnosisCardItem(
    private val showDiagnosisDialog: MutableState<Boolean>,
    private val labState: State<LabOrderState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The whole card is the tap target, not just the chevron, and a tap only raises the flag.
        OutlinedCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showDiagnosisDialog.value = true }
        ) {
            // SpaceBetween pushes the text column to the start of the row and the chevron to the
            // end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text("Diagnosis", fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyMedium)
                    // An empty list shows a gray hint instead, so the card never renders with only
                    // its heading.
                    if (labState.value.diagnoses.isNotEmpty()) {
                        // Each diagnosis gets one line, in list order, written as code, colon,
                        // description; duplicate entries would appear twice.
                        labState.value.diagnoses.forEach { diagnosis ->
                            Text(
                                text = "${diagnosis.code}: ${diagnosis.description}",
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    } else {
                        Text(
                            text = "Tap to add diagnosis",
                            style = MaterialTheme.typography.bodySmall,
                            color = Color.Gray
                        )
                    }
                }
                // With a null contentDescription, the chevron is decorative and the card's text
                // carries the meaning.
                Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null)
            }
        }
    }
}
