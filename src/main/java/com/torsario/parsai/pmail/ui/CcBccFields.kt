/*
 * Draws a divider with two labelled one-line inputs below it, Cc above Bcc. The caller owns the
 * text: each field shows the string passed in and hands every edit to its callback, so typed
 * characters only appear once the caller passes the new string back. The two rows share no state,
 * and each edit reaches only its own callback.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object CcBccFields {
    // Content of an AnimatedVisibility block; the scope itself is not used. Each field shows its
    // text and reports each change.
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, cc: String, bcc: String, onCcChange: (String) -> Unit, onBccChange: (String) -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider()
            // The row spans the full width with 8 dp above and below and no side padding, so the
            // label starts at the parent's left edge.
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // A fixed 48 dp label width makes both fields start at the same x position,
                // whether the label is the shorter "Cc" or the longer "Bcc".
                Text(
                    text = "Cc",
                    modifier = Modifier.Companion.width(48.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // weight(1f) gives the field all the width left after the 48 dp label, so on a 360
                // dp row it gets 312 dp. Transparent borders, focused or not, hide the outline so
                // the field blends into the row, and singleLine keeps the input to one line.
                OutlinedTextField(
                    value = cc,
                    onValueChange = onCcChange,
                    modifier = Modifier.Companion.weight(1f),
                    placeholder = { CcInputPlaceholder() },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Companion.Transparent,
                        unfocusedBorderColor = Color.Companion.Transparent
                    )
                )
            }
            // Same layout as the Cc row; change both rows together or the labels and fields will
            // no longer line up.
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                Text(
                    text = "Bcc",
                    modifier = Modifier.Companion.width(48.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Bcc edits go only to onBccChange, never to onCcChange.
                OutlinedTextField(
                    value = bcc,
                    onValueChange = onBccChange,
                    modifier = Modifier.Companion.weight(1f),
                    placeholder = { BccInputPlaceholder() },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Companion.Transparent,
                        unfocusedBorderColor = Color.Companion.Transparent
                    )
                )
            }
        }
    }
}
