/*
 * Renders a bold, small-title "Imaging Orders" heading as lazy list item content, followed by a
 * short gap, so callers must supply a LazyItemScope.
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

internal object OrderSetScreenLambda16 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text("Imaging Orders", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        // The 8 dp gap here is half the 16 dp used by the spacer-only items.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
