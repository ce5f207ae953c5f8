package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

// Re-runs QuickActionCard when its recompose scope is invalidated
internal class QuickActionCardRecompose(private val icon: ImageVector, private val title: String, private val onClick: () -> Unit, private val changed: Int) : Function2<Composer, Int, Unit> {
    public override fun invoke(it: Composer, `$changed`: Int) {
        // Passes the captured icon, title and onClick back in unchanged. Bit 1 forces
        // QuickActionCard to recompose instead of being skipped.
        QuickActionCard(this.icon, this.title, this.onClick, it, updateChangedFlags(this.changed or 1))
    }
}
