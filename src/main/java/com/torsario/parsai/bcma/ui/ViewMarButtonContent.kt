/*
 * Supplies a RowScope lambda whose private composable renders only the View MAR text as a button
 * body.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ViewMarButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        invokeContent(this)
    }

    @Composable
    private fun invokeContent(scope: RowScope) {
        Text("View MAR")
    }
}
