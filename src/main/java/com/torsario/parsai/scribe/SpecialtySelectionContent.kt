/*
 * Shows every MedicalSpecialty entry in a lazy scrolling list of rows, each with a radio button
 * and the entry's display name. A tap on the row or on the button passes that specialty to the
 * selection callback. The class keeps no selection of its own. The marked button changes only when
 * the caller supplies a new selectedSpecialty.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SpecialtySelectionContent(
    private val onSpecialtySelected: (MedicalSpecialty) -> Unit,
    private val selectedSpecialty: MedicalSpecialty?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn {
            // Rows follow the order in which the enum's entries are declared.
            items(MedicalSpecialty.entries) { specialty ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSpecialtySelected(specialty) }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the entry equal to selectedSpecialty is marked; a null selection marks
                    // none.
                    RadioButton(
                        selected = (specialty == selectedSpecialty),
                        onClick = { onSpecialtySelected(specialty) }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = specialty.displayName)
                }
            }
        }
    }
}
