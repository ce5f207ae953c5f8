/*
 * Fills a button's RowScope with an admin-settings icon, an 8 dp spacer and the override label,
 * placed left to right in the caller's row. The lambda passes its receiver to a private
 * composable.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OverrideButtonContent {
    val content: @Composable RowScope.() -> Unit = {
        invokeContent(this)
    }

    @Composable
    private fun invokeContent(scope: RowScope) {
        // The icon has no description, so the label text that follows serves as the accessible
        // name.
        Icon(
            imageVector = Icons.Default.AdminPanelSettings,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text("Override")
    }
}
