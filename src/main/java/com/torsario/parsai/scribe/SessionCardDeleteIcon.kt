/*
 * Draws the filled Delete icon from the default Material set, tinted with the theme's error color
 * and described as Delete for accessibility.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val SessionCardDeleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Delete",
        tint = MaterialTheme.colorScheme.error
    )
}
