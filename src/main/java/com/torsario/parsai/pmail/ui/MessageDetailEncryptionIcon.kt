/*
 * Draws the Material filled lock icon with no content description, so screen readers skip it; size
 * and tint follow the Icon defaults.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object MessageDetailEncryptionIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null
        )
    }
}
