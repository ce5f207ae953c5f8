/*
 * Row-scoped content: a small priority-high icon before an Urgent label.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * At 18 dp with no tint, the icon takes the surrounding content color rather than a fixed one; the
 * null description leaves the label for screen readers.
 */
private val UrgentIconAndLabel: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.PriorityHigh,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(Modifier.width(4.dp))
    Text("Urgent")
}
