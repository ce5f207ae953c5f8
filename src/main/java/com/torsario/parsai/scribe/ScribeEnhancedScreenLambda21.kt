/*
 * Draws the filled edit icon, with "Edit" as its content description for screen readers.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda21 {
    @JvmStatic
    @Composable
    fun invoke() {
        Icon(Icons.Default.Edit, contentDescription = "Edit")
    }
}
