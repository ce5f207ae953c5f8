/*
 * Draws the arrow icon for the CC/BCC toggle, picking it from a boolean MutableState.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CcBccIcon(
    private val showCcBcc: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading showCcBcc.value here makes the icon recompose when the flag changes: true shows
        // ExpandLess and false shows ExpandMore.
        Icon(
            if (showCcBcc.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
            "Show CC/BCC",
        )
    }
}
