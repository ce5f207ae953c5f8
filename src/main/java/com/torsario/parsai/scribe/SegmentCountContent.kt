/*
 * Shows how many segments the given UI state holds as a small padded label, read at composition
 * time. For example, three segments render as "3" and an empty list renders "0".
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SegmentCountContent(private val uiState: ScribeEnhancedUiState) {
    @Composable
    fun Content() {
        Text(
            text = uiState.segments.size.toString(),
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        )
    }
}
