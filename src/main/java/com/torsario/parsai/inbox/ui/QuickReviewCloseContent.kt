/*
 * Row-scoped composable content that shows only the text "Close".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val QuickReviewCloseContent: @Composable RowScope.() -> Unit = {
    Text("Close")
}
