/*
 * Forwards the icon, label and click handler unchanged, in the same order, to EnhancedActionChip.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun EnhancedActionChipWrapper(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
) {
    EnhancedActionChip(icon, label, onClick)
}
