/*
 * Shows a role label as a heading inside a lazy list item, using the theme's primary color and
 * titleSmall type.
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
 * Declared on LazyItemScope, so it can only be called from a lazy list item's content.
 */
@Composable
fun LazyItemScope.TeamMemberRole(role: String) {
    Text(
        text = role,
        modifier = Modifier.padding(vertical = 8.dp),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
    )
}
