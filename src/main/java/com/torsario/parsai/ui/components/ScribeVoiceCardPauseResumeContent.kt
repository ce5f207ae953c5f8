/*
 * Fills a row with an icon, a 4 dp gap and a label, each chosen from the session's isPaused flag.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.voice.ScribeVoiceSession

class ScribeVoiceCardPauseResumeContent(
    private val session: ScribeVoiceSession,
) {
    @Composable

    fun RowScope.Content() {
        // While the session is paused, the play icon and "Resume" offer to continue; otherwise the
        // pause icon and "Pause" are shown, and the content description matches the visible label.
        Icon(
            imageVector = if (session.isPaused) Icons.Default.PlayArrow else Icons.Default.Pause,
            contentDescription = if (session.isPaused) "Resume" else "Pause",
        )
        Spacer(Modifier.width(4.dp))
        Text(if (session.isPaused) "Resume" else "Pause")
    }
}
