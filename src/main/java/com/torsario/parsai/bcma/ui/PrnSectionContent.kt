/*
 * Renders the PRN section as a padded column: a header row with a title and a count badge, then
 * one prnMedicationItem per entry with dividers between items. The list and the selection callback
 * are fixed at construction, and each item's click passes its own entry to onSelectMedication.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import kotlin.collections.last

/**
 * Content of the PRN (as needed) medications section: a header with a
 * count badge, followed by the PRN entries separated by dividers.
 */
class PrnSectionContent(
    private val prnMedications: List<MedicationAdministrationEntry>,
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column's content
     * lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Section header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "PRN MEDICATIONS",
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                )

                Badge {
                    // Both branches give the list size as text, so an empty list shows 0 and three
                    // entries show 3.
                    Text(
                        text = if (prnMedications.isEmpty()) {
                            "0"
                        } else {
                            "${prnMedications.size}"
                        },
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // PRN medications list
            prnMedications.forEach { entry ->
                prnMedicationItem(entry) { onSelectMedication(entry) }

                // The check compares each entry by equality with the last element, so the final
                // item gets no trailing divider, and an earlier entry equal to the last one also
                // gets none. last() runs only inside forEach, so an empty list never reaches it.
                if (entry != prnMedications.last()) {
                    HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
                }
            }
        }
    }
}
