/*
 * Shows a filled button that calls onConfirm, using StartRecordingLabel content as its label.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

@Composable internal fun PatientInfoConfirmButton(onConfirm: () -> Unit) {
    Button(onClick = onConfirm, content = StartRecordingLabel.content)
}
