/*
 * Draws three small Compose status elements: a colored label for a query type, a card summarizing
 * a task's completion, and a rounded chip for a task status. Each function maps an enum value
 * through an exhaustive when to a label or icon plus colors, then draws it on a rounded Surface or
 * background. The completion card adds optional duration, details and up to three next steps below
 * its header row. The functions share no state and can be called in any order.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsario.parsai.data.QueryType
import com.torsario.parsai.data.TaskCompletion
import com.torsario.parsai.data.TaskStatus

@Suppress("FunctionName")
@Composable
fun QueryTypeBadge(queryType: QueryType, modifier: Modifier = Modifier) {
    // A Triple is destructured so one when picks the label, background and text color together;
    // because the when is exhaustive over QueryType, a new enum constant stops compilation until
    // it gets a branch here.
    val (label, containerColor, contentColor) = when (queryType) {
        QueryType.INFO -> Triple(
            "ℹ️ Info",
            MaterialTheme.colorScheme.tertiaryContainer,
            MaterialTheme.colorScheme.onTertiaryContainer
        )
        QueryType.ACTION -> Triple(
            "⚡ Action",
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer
        )
        QueryType.HYBRID -> Triple(
            "🔄 Hybrid",
            MaterialTheme.colorScheme.secondaryContainer,
            MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
    
    // The caller's modifier goes on the Surface rather than the Text, so size and placement apply
    // to the whole badge including its 4dp rounded background.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = containerColor
    ) {
        Text(
            text = label,
            color = contentColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
        )
    }
}

@Suppress("FunctionName")
@Composable
fun TaskCompletionIndicator(completion: TaskCompletion, modifier: Modifier = Modifier) {
    // COMPLETED and FAILED use fixed green and red, with the background at 15% alpha of the same
    // color, so they ignore the theme; IN_PROGRESS and PENDING take theme container colors
    // instead.
    val (icon, bgColor, textColor) = when (completion.status) {
        TaskStatus.COMPLETED -> Triple(
            "✓",
            Color(0xFF4CAF50).copy(alpha = 0.15f),
            Color(0xFF4CAF50)
        )
        TaskStatus.IN_PROGRESS -> Triple(
            "⋯",
            MaterialTheme.colorScheme.primaryContainer,
            MaterialTheme.colorScheme.onPrimaryContainer
        )
        TaskStatus.PENDING -> Triple(
            "○",
            MaterialTheme.colorScheme.surfaceVariant,
            MaterialTheme.colorScheme.onSurfaceVariant
        )
        TaskStatus.FAILED -> Triple(
            "✗",
            Color(0xFFF44336).copy(alpha = 0.15f),
            Color(0xFFF44336)
        )
    }
    
    // fillMaxWidth is chained after the caller's modifier, so the card spans the available width;
    // background comes before padding so the tinted area also covers the 12dp inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(bgColor, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = icon,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = textColor
            )
            Text(
                text = completion.summary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = textColor
            )
        }
        
        // Show duration if available
        completion.durationMs?.let { duration ->
            if (duration > 100) { // Only show if > 100ms
                // Appears only when durationMs is non-null and strictly above 100, so 100 shows
                // nothing while 101 shows "Completed in 101ms".
                Text(
                    text = "Completed in ${duration}ms",
                    fontSize = 11.sp,
                    color = textColor.copy(alpha = 0.7f),
                    modifier = Modifier.padding(start = 24.dp, top = 4.dp)
                )
            }
        }
        
        // Show details if available
        completion.details?.let { details ->
            Text(
                text = details,
                fontSize = 12.sp,
                color = textColor.copy(alpha = 0.7f),
                modifier = Modifier.padding(start = 24.dp, top = 4.dp)
            )
        }
        
        // Show next steps if available
        if (completion.nextSteps.isNotEmpty()) {
            // The 8dp gap and heading exist only when there is at least one next step, so an empty
            // list adds no height to the card.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Next steps:",
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.padding(start = 24.dp)
            )
            // take(3) caps the list, so five steps show only the first three. Steps use theme
            // colors rather than textColor and a 32dp indent that nests them under the 24dp
            // heading.
            completion.nextSteps.take(3).forEach { step ->
                Text(
                    text = "→ $step",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 32.dp, top = 2.dp)
                )
            }
        }
    }
}

@Suppress("FunctionName")
@Composable
fun TaskStatusChip(status: TaskStatus, modifier: Modifier = Modifier) {
    // A Pair suffices because one color drives both the text and, at 15% alpha, the chip
    // background below.
    val (label, color) = when (status) {
        TaskStatus.COMPLETED -> "✓ Done" to Color(0xFF4CAF50)
        TaskStatus.IN_PROGRESS -> "⋯ Working" to MaterialTheme.colorScheme.primary
        TaskStatus.PENDING -> "○ Pending" to MaterialTheme.colorScheme.outline
        TaskStatus.FAILED -> "✗ Failed" to Color(0xFFF44336)
    }
    
    // The 12dp corners make the chip rounder than the 4dp query badge, and the background is
    // always derived from the same color as the label.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = color.copy(alpha = 0.15f)
    ) {
        Text(
            text = label,
            color = color,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}
