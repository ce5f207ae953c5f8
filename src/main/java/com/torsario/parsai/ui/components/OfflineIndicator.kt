/*
 * Draws an 8 dp circular status dot whose colour is picked from a ConnectionQuality value. The dot
 * pulses only when the quality is OFFLINE.
 */
package com.torsario.parsai.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsario.parsai.offline.ConnectionQuality

@Composable
fun NetworkQualityIndicator(quality: ConnectionQuality, modifier: Modifier = Modifier) {
    // Each branch yields a colour and a flag saying whether to pulse. The when has no else branch,
    // so it compiles only while it covers every ConnectionQuality value.
    val (color, pulse) = when (quality) {
        ConnectionQuality.EXCELLENT -> Color(0xFF4CAF50) to false
        ConnectionQuality.GOOD -> Color(0xFF8BC34A) to false
        ConnectionQuality.MODERATE -> Color(0xFFFFC107) to false
        ConnectionQuality.POOR -> Color(0xFFFF9800) to false
        ConnectionQuality.OFFLINE -> Color(0xFFF44336) to true
        ConnectionQuality.UNKNOWN -> Color(0xFF9E9E9E) to false
    }

    // When pulse is false, the start and target are both 1f, so the transition runs but the alpha
    // stays at 1f. When pulse is true, Reverse makes the alpha go from 1f to 0.3f over 1000 ms and
    // then back again.
    val alpha by rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 1f,
        targetValue = if (pulse) 0.3f else 1f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
        label = "alpha"
    )

    // The animated alpha replaces the colour's own alpha, so an offline dot swings between 30% and
    // 100% opacity. Clipping before background makes the fill a circle.
    Box(modifier = modifier.size(8.dp).clip(CircleShape).background(color.copy(alpha = alpha)))
}
