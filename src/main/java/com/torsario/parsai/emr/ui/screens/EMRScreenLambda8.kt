/*
 * Lazy-list item content, passable straight to item() through its LazyItemScope receiver, that
 * renders a QuickActionCard titled "Pending Tasks" with the assignment icon.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.runtime.Composable

internal val EMRScreenLambda8: @Composable LazyItemScope.() -> Unit = {
    QuickActionCard(
        icon = Icons.Default.Assignment,
        title = "Pending Tasks",
        onClick = { }
    )
}
