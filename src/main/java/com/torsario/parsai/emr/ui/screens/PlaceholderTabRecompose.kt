package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs PlaceholderTab when its recompose scope is invalidated
internal class PlaceholderTabRecompose(private val message: String, private val changed: Int) : Function2<Composer, Int, Unit> {
    public override fun invoke(it: Composer, `$changed`: Int) {
        // OR-ing in bit 1 forces PlaceholderTab to compose again with the captured message, not
        // skip as unchanged.
        PlaceholderTab(this.message, it, updateChangedFlags(this.changed or 1))
    }
}
