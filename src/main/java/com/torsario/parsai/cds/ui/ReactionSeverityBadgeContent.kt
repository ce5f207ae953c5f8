/*
 * Draws a badge label: the given text in bold small-label type, padded 8 dp at the sides and 4 dp
 * above and below.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Lambda

internal class ReactionSeverityBadgeContent(
    private val text: String,
    private val color: Long,
) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        // color holds a packed Color value as a Long. toULong keeps the same 64 bits, so a
        // negative Long becomes a valid Color value instead of failing.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(color.toULong()),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
