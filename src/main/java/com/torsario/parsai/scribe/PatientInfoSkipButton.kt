/*
 * Shows a text button that calls onSkip, using PatientInfoSkipLabel content as its label.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable internal fun PatientInfoSkipButton(onSkip: () -> Unit) {
    TextButton(onClick = onSkip, content = PatientInfoSkipLabel.content)
}
