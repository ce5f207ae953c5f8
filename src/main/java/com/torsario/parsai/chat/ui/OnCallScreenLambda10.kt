/*
 * Shows the fixed label "Urgent Page" in the default text style.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OnCallScreenLambda10() {
    Text("Urgent Page")
}
