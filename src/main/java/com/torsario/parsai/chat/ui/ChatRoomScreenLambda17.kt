/*
 * Renders the fixed label Camera using default text styling.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomScreenLambda17() {
    Text("Camera")
}
