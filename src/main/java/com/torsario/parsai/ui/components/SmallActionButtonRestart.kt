/*
 * Holds the icon, label, click callback and active flag, and when invoked as a composable passes
 * them unchanged, in that order, to SmallActionButton.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class SmallActionButtonRestart(
    private val icon: ImageVector,
    private val label: String,
    private val onClick: () -> Unit,
    private val isActive: Boolean
) {
    @Composable
    operator fun invoke() = SmallActionButton(
        icon,
        label,
        onClick,
        isActive
    )
}
