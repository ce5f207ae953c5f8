/*
 * Draws the filled Fingerprint icon with no description, so accessibility services skip it.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SignOrdersScreenLambda7 {
    @Composable
    fun invoke(scope: RowScope) {
        // No size or tint is given, so Icon uses its default size and the current
        // LocalContentColor.
        Icon(
            imageVector = Icons.Default.Fingerprint,
            contentDescription = null
        )
    }
}
