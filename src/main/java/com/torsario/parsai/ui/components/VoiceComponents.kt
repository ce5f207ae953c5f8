/*
 * Building blocks of the voice screen: a connection status chip, the main record button, a level
 * meter, the transcript text, toggle chips, a TTS voice picker, the scribe session card and a
 * marker for spoken messages. AudioLevelIndicator is the only one that keeps its own state: a
 * remembered list of bar heights that an effect updates whenever a new level arrives. All the
 * others draw only from the flags and callbacks the caller passes in. Colours come from the theme,
 * except the fixed status colours. Some bodies and descriptions are delegated to builder helpers
 * these functions call.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicNone
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.torsario.parsai.voice.Closed
import com.torsario.parsai.voice.Connected
import com.torsario.parsai.voice.Connecting
import com.torsario.parsai.voice.Listening
import com.torsario.parsai.voice.Ready2
import com.torsario.parsai.voice.ScribeVoiceSession
import com.torsario.parsai.voice.TtsVoice
import com.torsario.parsai.voice.VoiceConnectionState
import com.torsario.parsai.voice.VoiceError

/**
 * Voice connection status as a dot and a label in the state's colour.
 */
@Composable
fun ConnectionStatusChip(
    state: VoiceConnectionState,
    modifier: Modifier = Modifier,
) {
    // The first matching type wins, and any state type not listed falls through to gray
    // "Disconnected". Ready and Listening share one green; an error puts its message into the
    // label.
    val (color, text) = when (state) {
        is Ready2 -> Color(0xFF4CAF50) to "Ready"
        is Listening -> Color(0xFF4CAF50) to "Listening"
        is Connected -> Color(0xFF8BC34A) to "Connected"
        is Connecting -> Color(0xFFFFC107) to "Connecting..."
        is VoiceError -> MaterialTheme.colorScheme.error to "Error: ${state.message}"
        is Closed -> Color.Gray to "Closed"
        else -> Color.Gray to "Disconnected"
    }
    // The background is the status colour at only 12% alpha, so the content, which gets the full
    // colour, stands out against a faint tint.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = color.copy(alpha = 0.12f),
    ) {
        ConnectionStatusChipContent(color, text).Content()
    }
}

/**
 * The large round button: a mic while idle, a stop sign while listening, a speaker while speaking.
 */
@Composable
fun VoiceMainButton(
    isListening: Boolean,
    isSpeaking: Boolean,
    audioLevel: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Listening is tested first, so if both flags are true the button takes the error colour and
    // the stop icon.
    val color = when {
        isListening -> MaterialTheme.colorScheme.error
        isSpeaking -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.primary
    }
    // The button grows up to a fifth with the audio level while listening.
    val size = if (isListening) 96.dp * (1f + audioLevel.coerceIn(0f, 1f) * 0.2f) else 96.dp
    // For example, a level of 0.5 while listening gives 96 × 1.1 = 105.6dp. Levels are clamped to
    // 0–1, so the largest size is 115.2dp; when not listening the level is ignored.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = when {
                isListening -> Icons.Default.Stop
                isSpeaking -> Icons.Default.VolumeUp
                else -> Icons.Default.Mic
            },
            contentDescription = if (isListening) "Stop listening" else "Start listening",
            tint = Color.White,
            modifier = Modifier.size(40.dp),
        )
    }
}

/**
 * Bars showing the most recent audio levels, newest first; flat while inactive.
 */
@Composable
fun AudioLevelIndicator(
    level: Float,
    isActive: Boolean,
    modifier: Modifier = Modifier,
    barCount: Int = 7,
) {
    // There is one mutable state per bar, all starting at 0 and remembered per barCount, so a new
    // count starts again from flat bars.
    val levels = remember(barCount) { List(barCount) { mutableStateOf(0f) } }
    // The effect reruns whenever level or isActive changes. It feeds 0 instead of the level while
    // inactive; the helper does the shifting with the bar count, the list and that value.
    LaunchedEffect(level, isActive) {
        AudioLevelIndicatorShiftLevels(barCount, levels, if (isActive) level else 0f).shiftLevels()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each bar's height fraction is 0.1 + 0.9 × the clamped level, so a silent bar keeps 10%
        // of the row and a level of 1 fills it; for example, 0.5 gives 55%. The bars use the
        // outline colour while inactive.
        levels.forEach { barLevel ->
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .fillMaxHeight(0.1f + 0.9f * barLevel.value.coerceIn(0f, 1f))
                    .clip(RoundedCornerShape(3.dp))
                    .background(
                        if (isActive) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.outline
                    ),
            )
        }
    }
}

/**
 * The final transcript, the partial one in italics after it, or a hint when there is neither.
 */
@Composable
fun TranscriptDisplay(
    transcript: String,
    partialTranscript: String,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(12.dp)) {
        when {
            // The hint appears only when both texts are empty, and isProcessing only changes its
            // wording. Otherwise the final and the partial text stack, each drawn only if
            // non-empty.
            transcript.isEmpty() && partialTranscript.isEmpty() -> Text(
                text = if (isProcessing) "Processing..." else "Tap the microphone and speak",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> {
                if (transcript.isNotEmpty()) {
                    Text(text = transcript, style = MaterialTheme.typography.bodyLarge)
                }
                if (partialTranscript.isNotEmpty()) {
                    Text(
                        text = partialTranscript,
                        style = MaterialTheme.typography.bodyMedium,
                        fontStyle = FontStyle.Italic,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/**
 * A small icon-and-label toggle; filled while active.
 */
@Composable
fun QuickActionButton(
    icon: ImageVector,
    label: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon's description repeats the label, and the chip's selected look comes straight from
    // isActive.
    FilterChip(
        selected = isActive,
        onClick = onClick,
        label = { Text(label) },
        modifier = modifier,
        leadingIcon = { Icon(icon, contentDescription = label, modifier = Modifier.size(18.dp)) },
    )
}

/**
 * One chip per server TTS voice; the selected one is checked.
 */
@Composable
fun VoiceSelector(
    selectedVoice: TtsVoice,
    onVoiceSelected: (TtsVoice) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Voice", style = MaterialTheme.typography.labelLarge)
        // The chips follow the enum's declaration order, and equality with selectedVoice marks the
        // selected one. Tapping a chip passes its voice to the callback even if it is already
        // selected.
        TtsVoice.values().forEach { voice ->
            FilterChip(
                selected = voice == selectedVoice,
                onClick = { onVoiceSelected(voice) },
                label = { Text(voice.displayName) },
            )
        }
    }
}

/**
 * Card for a running scribe session with its level bars, last line and controls.
 */
@Composable
fun ScribeVoiceCard(
    session: ScribeVoiceSession,
    isRecording: Boolean,
    audioLevel: Float,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // All the state and the stop, resume and pause callbacks go to the body builder; this wrapper
    // adds only the full-width card.
    Card(modifier = modifier.fillMaxWidth()) {
        ScribeVoiceCardContent(audioLevel, isRecording, session, onStop, onResume, onPause)
    }
}

/**
 * This is a RowScope lambda, so it can be passed as a button's content. The icon has no
 * description because the "Stop" text already names the action.
 */
internal val ScribeVoiceCardStopLabel: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Stop, contentDescription = null)
    Spacer(Modifier.width(4.dp))
    Text("Stop")
}

/**
 * Marks a chat message that was spoken rather than typed.
 */
@Composable
fun VoiceMessageIndicator() {
    // The row takes its description from a shared semantics object; the icon's own description is
    // null, so only that description and the "Voice" text remain.
    Row(
        modifier = Modifier.semantics(properties = VoiceMessageDescription),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.MicNone, contentDescription = null, modifier = Modifier.size(12.dp))
        Spacer(Modifier.width(2.dp))
        Text("Voice", style = MaterialTheme.typography.labelSmall)
    }
}
