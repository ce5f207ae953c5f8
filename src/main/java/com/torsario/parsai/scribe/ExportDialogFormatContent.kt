/*
 * Lists every ExportFormat entry as a full-width text button with an icon and a label, and passes
 * the tapped format to onExport. The class keeps no state of its own, and what happens after a tap
 * is left to the caller's onExport.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ExportDialogFormatContent(private val onExport: (ExportFormat) -> Unit) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Buttons follow the declaration order of ExportFormat entries. Because both when
            // expressions below are exhaustive over the enum, a new constant won't compile until
            // it gets an icon and a label.
            ExportFormat.entries.forEach { format ->
                TextButton(
                    onClick = { onExport(format) },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The icon has no content description, so screen readers get only the Text
                    // label beside it.
                    Icon(
                        imageVector = when (format) {
                            ExportFormat.PDF -> Icons.Default.PictureAsPdf
                            ExportFormat.HL7_FHIR -> Icons.Default.LocalHospital
                            ExportFormat.OPEN_EMR -> Icons.Default.Cloud
                            ExportFormat.PLAIN_TEXT -> Icons.Default.TextFields
                            ExportFormat.JSON -> Icons.Default.Code
                        },
                        contentDescription = null
                    )
                    // Keeps an 8 dp gap between the icon and the label.
                    Spacer(modifier = Modifier.width(8.dp))
                    // Labels are fixed English strings chosen per format, not loaded from
                    // resources.
                    Text(
                        text = when (format) {
                            ExportFormat.PDF -> "PDF Document"
                            ExportFormat.HL7_FHIR -> "HL7 FHIR (EPIC)"
                            ExportFormat.OPEN_EMR -> "OpenEMR"
                            ExportFormat.PLAIN_TEXT -> "Plain Text"
                            ExportFormat.JSON -> "JSON"
                        }
                    )
                }
            }
        }
    }
}
