/*
 * Captures an icon and a label once, then renders FeatureItem with them whenever the slot is
 * invoked as composable content.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Compose slot wrapper for FeatureItem.
 */
private class FeatureItemSlot(
    private val icon: ImageVector,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FeatureItem(
            icon = icon,
            text = text
        )
    }
}
