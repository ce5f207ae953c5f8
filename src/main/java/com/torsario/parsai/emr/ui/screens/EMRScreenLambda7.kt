/*
 * Lazy-list item content, passable straight to item() through its LazyItemScope receiver, that
 * renders a QuickActionCard titled "Today's Schedule" with a clock icon.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable

internal val EMRScreenLambda7: @Composable LazyItemScope.() -> Unit = {
    QuickActionCard(
        icon = Icons.Default.Schedule,
        title = "Today's Schedule",
        onClick = { }
    )
}
