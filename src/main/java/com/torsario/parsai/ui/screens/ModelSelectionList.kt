/*
 * Shows models as a lazily composed list of rows, each with a radio indicator, a display name and
 * a description. This list holds no selection state of its own. A row counts as selected when its
 * model id equals the selectedModel string passed in, so the caller owns that state. Tapping a row
 * reports the id first and then calls onDismiss, so the caller can store the choice before the
 * dialog closes.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.ui.AIModelInfo

/**
 * List of selectable models; picking one reports its id and dismisses the dialog.
 */
@Composable
internal fun ModelSelectionList(models: List<AIModelInfo>, selectedModel: String, onModelSelected: (String) -> Unit, onDismiss: () -> Unit) {
    LazyColumn {
        items(models) { model ->
            val isSelected = model.id == selectedModel
            // Modifier order matters here: clip comes before background so the highlight gets
            // rounded corners. Padding comes after clickable so the whole padded row responds to
            // taps.
            Row(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(if (isSelected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                .clickable { onModelSelected(model.id); onDismiss() }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // With onClick set to null, the radio button only shows the state, and the row's
                // clickable handles the tap.
                RadioButton(selected = isSelected, onClick = null); Spacer(modifier = Modifier.width(8.dp))
                Column { Text(model.displayName, fontWeight = FontWeight.Medium); Text(model.description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
        }
    }
}
