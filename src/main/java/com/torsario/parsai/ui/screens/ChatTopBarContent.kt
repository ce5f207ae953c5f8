/*
 * Draws the leading part of the chat top bar: a round gradient avatar showing a letter, the
 * product name, and a voice status indicator. The indicator is driven by the given voice state and
 * recording flag. The whole row is merged into one accessibility node with a single spoken
 * description.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsario.parsai.voice.VoiceEvent

/**
 * Holds no state of its own. Both parameters go straight to VoiceStatusIndicator, and nothing else
 * in the row depends on them.
 */
@Composable
internal fun ChatTopBarContent(
    voiceState: VoiceEvent,
    isRecording: Boolean
) {
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {
            // Because descendants are merged, screen readers treat the row as one element. The
            // avatar's own description is folded into this node instead of being announced
            // separately.
            contentDescription = "Chat screen top bar showing PARS branding, voice status, and navigation controls"
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar with gradient background
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.tertiary
                        )
                    ),
                    shape = CircleShape
                )
                .semantics {
                    contentDescription = "PARS avatar icon"
                },
            contentAlignment = Alignment.Center
        ) {
            // The letter is always white over a gradient taken from the theme, so its contrast
            // depends on the theme's primary and tertiary colors.
            Text(
                "P",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The product name uses the default text color and size, and only the weight is set here.
        Text("PARS", fontWeight = FontWeight.Bold)
        // Voice status indicator
        VoiceStatusIndicator(voiceState = voiceState, isRecording = isRecording)
    }
}
