/*
 * Shows fixed hint text that asks for a brief description of the urgent matter.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OnCallScreenLambda13() {
    Text("Brief description of urgent matter...")
}
