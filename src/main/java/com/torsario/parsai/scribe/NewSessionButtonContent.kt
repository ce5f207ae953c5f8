/*
 * Provides the New button's inner content, an add icon followed by a label, as one stored
 * composable lambda.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Buttons
 */
internal object NewSessionButtonContent {
    /**
     * The RowScope receiver matches a Material3 Button content slot, and the icon has no
     * description because the New text beside it labels the button.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
        Spacer(modifier = Modifier.width(4.dp))
        Text("New")
    }
}
