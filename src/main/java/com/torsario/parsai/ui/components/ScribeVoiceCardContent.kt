/*
 * Renders the body of the scribe card as a padded column. On each recomposition it reads
 * everything from the passed session and the recording flag. One condition, recording and not
 * paused, drives both the red REC badge and the active flag of the level meter, so the two stay in
 * step. Only the newest transcript entry is shown, prefixed with its speaker's display name. The
 * outlined button's click goes to an object built from the session and the pause and resume
 * callbacks, while the stop button calls onStop directly.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torsario.parsai.voice.ScribeVoiceSession
import com.torsario.parsai.voice.displayName

/**
 * Content of the scribe voice card: header with recording indicator, audio level,
 * the latest transcript line and the pause/resume and stop controls.
 */
@Composable
internal fun ColumnScope.ScribeVoiceCardContent(
    audioLevel: Float,
    isRecording: Boolean,
    session: ScribeVoiceSession,
    onStop: () -> Unit,
    onResume: () -> Unit,
    onPause: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pushes the title group to the start and the REC badge to the end, so when
        // the badge is hidden the title stands alone on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Description,
                    contentDescription = "SCRIBE",
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.width(8.dp))
                // The note type is upper-cased for display, so a session with note type soap shows
                // as SCRIBE - SOAP.
                Text(
                    text = "SCRIBE - ${session.noteType.uppercase()}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Recording indicator, hidden while the session is paused
            if (isRecording && !session.isPaused) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An 8 dp box clipped to a circle and filled red forms the recording dot.
                    Box(
                        modifier =
                            Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(Color.Red),
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "REC",
                        color = Color.Red,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // isActive uses the same recording-and-not-paused test as the REC badge, and barCount
        // fixes the meter at 10 bars.
        AudioLevelIndicator(
            level = audioLevel,
            isActive = isRecording && !session.isPaused,
            barCount = 10,
        )
        Spacer(Modifier.height(8.dp))
        // last() is only reached after the emptiness check, because last() throws on an empty
        // list, and with no transcripts no line is drawn at all.
        val transcripts = session.transcripts
        if (transcripts.isNotEmpty()) {
            val last = transcripts.last()
            // For example, a last entry with text hello whose speaker's displayName is Doctor
            // renders as [Doctor] hello.
            val text = "[${last.speaker.displayName}] ${last.text}"
            // Longer transcript lines are cut to two lines with an ellipsis, which keeps the
            // card's height bounded.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // The click handler is a bound invoke reference on an object built from the session,
            // onResume and onPause. The label comes from a content object built from the same
            // session.
            OutlinedButton(
                onClick = ScribeVoiceCardToggleClick(
                    session = session,
                    onResume = onResume,
                    onPause = onPause,
                )::invoke,
                content = { with(ScribeVoiceCardPauseResumeContent(session)) { Content() } },
            )
            // Stop is filled with the theme's error color to set it apart from the outlined pause
            // and resume button.
            Button(
                onClick = onStop,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                ),
                content = ScribeVoiceCardStopLabel,
            )
        }
    }
}
