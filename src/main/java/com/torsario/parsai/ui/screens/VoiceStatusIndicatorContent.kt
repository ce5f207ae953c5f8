/*
 * Draws a voice status chip as content for an AnimatedVisibility scope: a tinted, rounded row that
 * holds a colored dot and an optional label. The row merges its children into one accessibility
 * node, whose properties come from VoiceStatusSemanticsLambda. ClearSemanticsLambda clears the
 * dot's semantics, so the dot adds nothing to that merged node.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * 说明：语音状态指示器的内容：带颜色的圆点和状态文字，整行合并为一个无障碍节点。
 */
internal class VoiceStatusIndicatorContent(
    private val color: Color,
    private val accessibilityLabel: String,
    private val label: String?
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on both strings, so the semantics object is rebuilt only when the description or
        // the label changes, not on every recomposition.
        val semanticsProperties = remember(accessibilityLabel, label) {
            VoiceStatusSemanticsLambda(accessibilityLabel, label)
        }
        // The background is the same color at 10% alpha. Padding comes after the background, so
        // the tint also covers the padded area.
        Row(
            modifier = Modifier
                .background(color.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .semantics(mergeDescendants = true, properties = semanticsProperties),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
                    .clearAndSetSemantics(ClearSemanticsLambda)
            )
            Spacer(Modifier.width(4.dp))
            // A null label is drawn as empty text, which leaves only the dot visible.
            Text(
                text = label ?: "",
                color = color,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
