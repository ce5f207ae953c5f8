/*
 * Adds one selectable row per EnhancedNoteType entry to a lazy list, and can be passed wherever a
 * LazyListScope builder function is expected. Each row shows a radio button beside the type's
 * display name and description, and the radio button is marked only for the entry equal to
 * selectedType. The list keeps no selection of its own: a tap is reported through onTypeSelected,
 * and the caller must rebuild the list with the new selectedType to move the mark.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class NoteTypeSelectionDialogTypeList(val onTypeSelected: (EnhancedNoteType) -> Unit, private val selectedType: EnhancedNoteType) :
    Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Rows are produced by index into entries, so they appear in the enum's declaration order.
        scope.items(EnhancedNoteType.entries.size) { i ->
            val type = EnhancedNoteType.entries[i]

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onTypeSelected(type) }
                    .padding(8.dp),

                horizontalArrangement = Arrangement.Start,

                verticalAlignment = Alignment.CenterVertically

            ) {
                // Both the row's clickable and the radio button call onTypeSelected, so a tap
                // anywhere on the row selects that type.
                RadioButton(
                    selected = type == selectedType,
                    onClick = { onTypeSelected(type) })
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(

                        text = type.displayName,
                        fontWeight = FontWeight.Medium
                    )
                    Text(

                        text = type.description,
                        color =  MaterialTheme.colorScheme.onSurfaceVariant,
                        style =  MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
