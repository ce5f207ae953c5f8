/*
 * Shows the text label "Message Priority" when the object is invoked.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda28 {
    @Composable
    operator fun invoke() {
        Text("Message Priority")
    }
}
