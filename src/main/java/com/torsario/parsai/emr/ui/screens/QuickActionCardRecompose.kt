package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs QuickActionCard when its recompose scope is invalidated
internal class QuickActionCardRecompose(private val icon: ImageVector, private val title: String, private val onClick: () -> Unit, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the captured icon, title and onClick back in unchanged.
        QuickActionCard(this.icon, this.title, this.onClick)
    }
}
