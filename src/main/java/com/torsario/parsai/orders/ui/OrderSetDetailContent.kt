/*
 * Renders an order set as one lazy list of up to four sections: diagnoses, lab orders, imaging and
 * referrals. A section appears only when its list is non-empty. Selections live in three
 * MutableState sets owned by the caller. Labs are keyed by CPT code, while imaging and referrals
 * are keyed by list position. Each checkbox change goes to toggleLab, toggleReferral or the
 * imaging row composable along with the shared state, the key and the new checked value.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Reads and writes selections only through the caller-supplied states, so the caller sees each
 * change and reading .value during composition makes the rows recompose when a set changes.
 */
class OrderSetDetailContent(
    private val orderSet: com.torsario.parsai.orders.OrderSet,
    private val selectedLabs: androidx.compose.runtime.MutableState<Set<String>>,
    private val selectedImaging: androidx.compose.runtime.MutableState<Set<Int>>,
    private val selectedReferrals: androidx.compose.runtime.MutableState<Set<Int>>
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Each section emits a header item, then its rows, then an 8 dp spacer; the referrals
        // section is last and gets no trailing spacer.
        androidx.compose.foundation.lazy.LazyColumn {
            // Diagnoses
            if (orderSet.diagnoses.isNotEmpty()) {
                item {
                    androidx.compose.material3.Text(
                        "Diagnoses:",
                        style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    )
                }

                // Diagnoses are display-only, with no checkbox and no selection state.
                items(orderSet.diagnoses) { diagnosis ->
                    androidx.compose.material3.Text("• ${diagnosis.code}: ${diagnosis.description}")
                }


                item { androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp)) }
            }

            // Labs
            if (orderSet.labOrders.isNotEmpty()) {
                item {
                    androidx.compose.material3.Text(
                        "Lab Orders:",
                        style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    )
                }
                // Remembering the callback keyed on labTest rebuilds the toggle lambda only when
                // that row's test changes, not on every recomposition.
                this.items(
                    orderSet.labOrders
                ) { labTest ->
                    val onCheckedChange = androidx.compose.runtime.remember(labTest) {
                        { checked: Boolean ->
                            toggleLab(selectedLabs, labTest.code, checked)
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A row is checked when its code is in selectedLabs. Two tests with the
                        // same code therefore check and uncheck together, because they share one
                        // set entry.
                        Checkbox(
                            checked = selectedLabs.value.contains(labTest.code),
                            onCheckedChange = onCheckedChange
                        )
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(labTest.name, style = MaterialTheme.typography.bodyMedium)
                            Text("CPT: ${labTest.code}", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                        }
                    }
                }

                item { Spacer(Modifier.height(8.dp)) }
            }

            // Imaging
            if (orderSet.imagingOrders.isNotEmpty()) {
                item { androidx.compose.material3.Text("Imaging:", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold) }
                // Rows are addressed by index 0 until size. OrderSetDetailDialogImagingItem gets
                // the whole set and the index, and draws and toggles its own row.
                items(
                    orderSet.imagingOrders.size,
                    itemContent = { OrderSetDetailDialogImagingItem(orderSet, selectedImaging, it) },
                )

                item { androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp)) }
            }

            // Referrals
            if (orderSet.referrals.isNotEmpty()) {
                item { androidx.compose.material3.Text("Referrals:", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold) }
                // Selections are stored as positions, not ids. If the referral list is reordered
                // or shortened, a stored index such as 2 then points at a different referral or at
                // none.
                items(
                    orderSet.referrals.size,
                    itemContent = { index ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Unlike the lab rows, this lambda is not remembered, so a new one is
                            // created on every composition of the row.
                            Checkbox(index in selectedReferrals.value, { toggleReferral(selectedReferrals, index, it) })
                            Text(orderSet.referrals[index].specialty)
                        }
                    }
                )
            }
        }
    }
}
