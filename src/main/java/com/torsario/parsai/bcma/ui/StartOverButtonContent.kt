/*
 * Provides button content for starting over: a refresh icon, an 8 dp horizontal gap and the
 * start-over label, emitted into the caller's row in that order. The public lambda passes its
 * RowScope receiver to a private composable.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StartOverButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        invokeContent(this)
    }

    @Composable
    private fun invokeContent(scope: RowScope) {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text("Start Over")
    }
}
