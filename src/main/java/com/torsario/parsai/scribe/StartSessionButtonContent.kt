/*
 * Supplies the start-session button content, a play icon, an 8 dp gap and title-sized text, as one
 * composable lambda.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Buttons
 */
internal object StartSessionButtonContent {
    /**
     * The style is read from MaterialTheme at composition, so the text follows the enclosing
     * theme, and the icon is left unlabeled because the text names the action.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Start New Session", style = MaterialTheme.typography.titleMedium)
    }
}
