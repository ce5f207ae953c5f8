/*
 * Stores an icon, label, active flag, click callback and modifier. Its composable invoke draws
 * QuickActionButton with exactly those values, and the click callback is passed through as given.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class QuickActionButtonSlot(
    private val icon: ImageVector,
    private val label: String,
    private val isActive: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() {
        QuickActionButton(
            icon = icon,
            label = label,
            isActive = isActive,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
