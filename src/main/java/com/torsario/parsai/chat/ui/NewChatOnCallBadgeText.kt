/*
 * Holds a composable lambda that draws an "ON-CALL" label with 6 dp horizontal and 2 dp vertical
 * padding and the theme's labelSmall typography.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object NewChatOnCallBadgeText {
    /**
     * The text color is a fixed ARGB value rather than a theme color, so it stays the same when
     * the color scheme changes.
     */
    val content: @Composable () -> Unit = {
        Text(
            "ON-CALL",
            Modifier.padding(6.dp, 2.dp),
            Color(4286141768L),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
