/*
 * Draws a priority-high icon at a fixed size and a fixed tint.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * It needs no row receiver; the 32 dp icon carries no content description, and the 0xFF alpha byte
 * keeps its tint fully opaque.
 */
private val UrgentIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.PriorityHigh,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = Color(0xFFF44336),
    )
}
