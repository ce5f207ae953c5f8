/*
 * Renders a bold, small-title "Lab Orders" heading as lazy list item content, followed by a short
 * gap, so callers must supply a LazyItemScope.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object OrderSetScreenLambda14 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The size comes from the theme's titleSmall style, but the bold weight set here overrides
        // that style's own weight.
        Text("Lab Orders", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
    }
}
