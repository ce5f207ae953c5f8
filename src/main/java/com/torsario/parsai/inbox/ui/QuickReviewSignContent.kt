/*
 * Row-scoped composable content that lays out an 18 dp Draw icon, a 4 dp gap and the text "Sign".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Draw
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda has a RowScope receiver, so its three children go into the caller's row and sit side
 * by side.
 */
internal val QuickReviewSignContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Draw, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text("Sign")
}
