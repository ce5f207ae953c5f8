/*
 * Shows a chooser for why a recommendation is being overridden: one row per OverrideReason
 * constant, an optional comment box, and a tinted panel holding OverrideAuditNoticeContent. The
 * caller owns both pieces of state through MutableState. Taps and keystrokes write straight into
 * that state, and recomposition reads it back to show the current choice and text.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.OverrideReason

import java.util.Locale

/**
 * Content of the override reason dialog: a list of selectable reasons,
 * a free-text comment field and an informational surface.
 */
@Composable
fun OverrideReasonDialogContent(
    selectedReason: MutableState<OverrideReason?>,
    comment: MutableState<String>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Select reason for overriding:",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        Spacer(Modifier.height(16.dp))

        // The 300 dp cap keeps a long reason list scrolling inside its own area, so the comment
        // field below stays on screen.
        LazyColumn(modifier = Modifier.heightIn(max = 300.dp)) {
            // Rows follow the enum's declaration order, one row for each constant.
            items(OverrideReason.entries) { reason ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedReason.value = reason }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // While selectedReason is null no button is on; after a choice, exactly one
                    // matches.
                    RadioButton(
                        selected = selectedReason.value == reason,
                        onClick = { selectedReason.value = reason }
                    )
                    Spacer(Modifier.width(8.dp))
                    // Enum name shown in sentence case, underscores as spaces
                    val label = reason.name
                        .replace("_", " ")
                        .lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
                    // A constant named PATIENT_DECLINED would read "Patient declined". Locale.ROOT
                    // keeps the casing the same on any device locale, such as Turkish with its
                    // dotted I.
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        // Each edit replaces the whole comment string, and an empty string is allowed. The field
        // shows two to four lines, and longer text scrolls inside it.
        OutlinedTextField(
            value = comment.value,
            onValueChange = { comment.value = it },
            label = { Text("Comments (optional)") },
            modifier = Modifier.fillMaxWidth(),
            maxLines = 4,
            minLines = 2
        )

        Spacer(Modifier.height(8.dp))

        // The fixed light-orange colour ignores the theme, so it stays the same in dark mode.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFFFF3E0),
            content = { OverrideAuditNoticeContent() }
        )
    }
}
