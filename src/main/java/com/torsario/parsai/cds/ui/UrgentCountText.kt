/*
 * Shows a count of urgent items as a small padded label, such as "3 urgent", in a fixed color.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class UrgentCountText(
    private val urgentCount: Int
) {
    @Composable
    operator fun invoke() {
        Text(
            text = "$urgentCount urgent",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color(0xFFD32F2F),
            style = MaterialTheme.typography.labelSmall
        )
    }
}
