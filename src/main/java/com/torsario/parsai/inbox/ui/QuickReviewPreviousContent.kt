/*
 * Row-scoped composable content that draws an 18 dp filled back-arrow icon.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A null content description makes accessibility services treat the arrow as decorative, so any
 * spoken label must come from the control that contains it.
 */
internal val QuickReviewPreviousContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null, modifier = Modifier.size(18.dp))
}
