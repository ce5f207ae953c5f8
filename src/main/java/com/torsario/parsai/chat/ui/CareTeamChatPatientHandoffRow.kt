/*
 * Draws one vertically centered row holding a swap icon tinted with the theme's primary color, an
 * 8 dp gap and the "Patient Handoff" label; it takes no parameters, so placement and surrounding
 * layout are left to the caller.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Patient handoff header row for care team chat. */
val CareTeamChatPatientHandoffRow: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null content description makes the icon decorative, so accessibility services announce
        // only the label that follows it.
        Icon(
            Icons.Default.SwapHoriz,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(8.dp))
        Text("Patient Handoff")
    }
}
