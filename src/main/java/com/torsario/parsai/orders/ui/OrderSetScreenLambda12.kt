/*
 * Renders a bold, small-title "Diagnoses" heading as lazy list item content, followed by a short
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

internal object OrderSetScreenLambda12 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text("Diagnoses", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        // The 8 dp spacer keeps the heading apart from whatever the list draws after this item.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
