/*
 * Fills a LazyListScope with the dashboard content. An instance is passed where a list content
 * lambda is expected, and invoking it appends items in a fixed order: a quick-action header with a
 * scrolling row of four cards, a "Recent Patients" heading, one card per patient, and a closing
 * spacer. Every click leaves through the constructor callbacks, and the class holds no state of
 * its own.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.medical.Patient2

/**
 * onQuickAction defaults to an empty lambda, so three of the cards do nothing unless a handler is
 * given. "Find Patient" uses onSearchClick instead.
 */
internal class EMRDashboardContent(
    private val recentPatients: List<Patient2>,
    private val onSearchClick: () -> Unit,
    private val onPatientSelect: (Patient2) -> Unit,
    private val onQuickAction: (String) -> Unit = {},
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // The title, spacer and action row share one lazy item, so they always scroll together as
        // a unit.
        p1.item {
            Text(
                text = "Quick Actions",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))

            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                item {
                    QuickActionCard(
                        icon = Icons.Default.Search,
                        title = "Find Patient",
                        onClick = onSearchClick,
                    )
                }
                item {
                    // onQuickAction receives the literal keys "new", "appointments" and
                    // "prescriptions". Any handler that branches on them must use the same
                    // spelling.
                    QuickActionCard(
                        icon = Icons.Default.Add,
                        title = "New Patient",
                        onClick = { onQuickAction("new") },
                    )
                }
                item {
                    QuickActionCard(
                        icon = Icons.Default.Person,
                        title = "Appointments",
                        onClick = { onQuickAction("appointments") },
                    )
                }
                item {
                    QuickActionCard(
                        icon = Icons.Default.Warning,
                        title = "Prescriptions",
                        onClick = { onQuickAction("prescriptions") },
                    )
                }
            }
        }

        p1.item {
            Text(
                text = "Recent Patients",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // Cards are built by index over the list captured at construction. An empty list gives no
        // cards, but the heading still shows. Each click reports the patient at that position.
        p1.items(recentPatients.size) { index ->
            val patient = recentPatients[index]
            PatientCard(
                patient = patient,
                onClick = { onPatientSelect(patient) },
            )
        }

        // Blank space after the last patient card, so the list can scroll past it.
        p1.item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
