package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.Composable

// Re-runs PlaceholderTab when its recompose scope is invalidated
internal class PlaceholderTabRecompose(private val message: String, private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlaceholderTab(this.message)
    }
}
