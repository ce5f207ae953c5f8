/*
 * Shows the text label "Cancel" when invoked, and the caller must pass a RowScope as its one
 * argument.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda27 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
