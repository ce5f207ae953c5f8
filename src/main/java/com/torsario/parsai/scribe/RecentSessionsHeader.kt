/*
 * Holds a reusable lazy-list item composable that shows a bold "Recent Sessions" heading in the
 * theme's titleMedium style.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object RecentSessionsHeader {
    /**
     * The LazyItemScope receiver means it can only run inside a lazy list item block, and the 8 dp
     * vertical padding spaces it from the rows around it.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(text = "Recent Sessions", modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}
