/*
 * Supplies a RowScope lambda that renders only the review-later text as button content, with the
 * rendering done in a private composable.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReviewLaterLabel {
    val content: @Composable RowScope.() -> Unit = {
        invokeContent(this)
    }

    @Composable
    private fun invokeContent(scope: RowScope) {
        Text("Review Later")
    }
}
