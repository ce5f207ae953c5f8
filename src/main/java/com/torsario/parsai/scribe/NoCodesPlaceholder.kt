/*
 * Shows the message "No codes suggested yet" as a lazy list item, centred in a full-width box.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object NoCodesPlaceholder {
    @JvmStatic
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Full width lets Alignment.Center centre the text across the whole row. The 32 dp padding
        // applies on every side, so one line of text gives a box as tall as the text plus 64 dp.
        Box(
            modifier = Modifier.fillMaxWidth().padding(all = 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // The onSurfaceVariant colour sets this text apart from body text drawn in the default
            // content colour.
            Text(
                text = "No codes suggested yet",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
