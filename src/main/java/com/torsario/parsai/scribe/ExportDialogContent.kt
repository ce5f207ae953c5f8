/*
 * Renders a vertical list of full-width buttons, one for each EnhancedExportFormat entry, and
 * passes the tapped format to onExport. Each button shows an icon for its format, the format's
 * display name and, for formats that need no network, an offline note. The class implements the
 * composable function type, so an instance can be passed wherever a composable content lambda is
 * expected.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ExportDialogContent(
    private val onExport: (EnhancedExportFormat) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // Buttons appear in enum declaration order, so reordering the enum entries reorders
            // the list.
            for (format in EnhancedExportFormat.entries) {
                TextButton(
                    onClick = { onExport(format) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // One icon per export format
                    Icon(
                        when (format) {
                            // This when is used as an expression and has no else branch, so it
                            // must cover every enum entry. Adding a format will not compile until
                            // it gets an icon here.
                            EnhancedExportFormat.PDF -> Icons.Default.PictureAsPdf
                            EnhancedExportFormat.HL7_FHIR -> Icons.Default.LocalHospital
                            EnhancedExportFormat.OPEN_EMR -> Icons.Default.Cloud
                            EnhancedExportFormat.PLAIN_TEXT -> Icons.Default.TextFields
                            EnhancedExportFormat.JSON -> Icons.Default.Code
                            EnhancedExportFormat.PMAIL -> Icons.Default.Email
                            EnhancedExportFormat.CDA -> Icons.Default.Description
                            EnhancedExportFormat.MARKDOWN -> Icons.Default.Article
                        },
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The TextButton content is a RowScope, so weight(1f) gives the text column
                    // all the width left after the icon and the 12dp spacer.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = format.displayName,
                            fontWeight = FontWeight.Medium
                        )
                        // The second line appears only when requiresNetwork is false.
                        if (!format.requiresNetwork) {
                            Text(
                                text = "Available offline",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }
}
