/*
 * Draws the small "PRIMARY" label in the labelSmall style, padded 6 dp left and right and 2 dp top
 * and bottom.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PrimaryBadgeText {
    @JvmStatic
    @Composable
    fun invoke() {
        // onTertiary is the theme colour for content on a tertiary background, so the label reads
        // properly only on a surface of that colour.
        Text(
            text = "PRIMARY",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
