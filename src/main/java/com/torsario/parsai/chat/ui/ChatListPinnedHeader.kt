/*
 * Provides a "Pinned" section header for a lazy list, drawn in the theme's primary color and
 * medium label style.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver matches the type of a lazy list item's content, so it can be passed
 * directly as one; padding is 16 dp horizontally and 4 dp vertically.
 */
internal val ChatListPinnedHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Pinned",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelMedium,
    )
}
