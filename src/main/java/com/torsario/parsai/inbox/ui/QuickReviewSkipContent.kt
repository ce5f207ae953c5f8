/*
 * Row-scoped composable content that shows only the text "Skip".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val QuickReviewSkipContent: @Composable RowScope.() -> Unit = {
    Text("Skip")
}
