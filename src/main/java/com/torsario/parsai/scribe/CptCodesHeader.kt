/*
 * Draws a bold titleMedium heading reading CPT Codes, then an 8 dp spacer that separates it from
 * the content below.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Its LazyItemScope receiver means it can only be called as lazy list item content.
 */
internal val CptCodesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "CPT Codes",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
    Spacer(modifier = Modifier.height(8.dp))
}
