/*
 * Captures the arguments of one QuickActionButton call, so that the same button can be drawn again
 * by calling invoke inside composition.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

internal class QuickActionButtonRestart(
    private val icon: ImageVector,
    private val label: String,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
) {
    @Composable
    fun invoke() {
        QuickActionButton(icon, label, modifier, onClick)
    }
}
