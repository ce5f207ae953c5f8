/*
 * Shows the plain text label "Reply" when the object is invoked.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatRoomReplyText {
    @Composable
    operator fun invoke() {
        Text("Reply")
    }
}
