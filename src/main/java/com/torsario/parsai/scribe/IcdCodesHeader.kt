/*
 * Emits a bold "ICD-10 Codes" heading in the theme's titleMedium style, followed by 8dp of
 * vertical space, inside a single lazy list item.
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

@Composable
internal fun LazyItemScope.IcdCodesHeader() {
    // fontWeight overrides the weight taken from titleMedium while keeping that style's size and
    // other settings.
    Text(
        text = "ICD-10 Codes",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
    Spacer(Modifier.height(8.dp))
}
