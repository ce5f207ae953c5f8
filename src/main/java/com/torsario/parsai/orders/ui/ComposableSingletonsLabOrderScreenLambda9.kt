/*
 * Holds one fixed composable body that draws the bold "Common Panels" heading as an item inside a
 * lazy list.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Composable lambda at LabOrderScreen.kt:220 */
internal object ComposableSingletonsLabOrderScreenLambda9 {
    /**
     * Like the "Search Tests" heading, this body takes a LazyItemScope so it fits a lazy-list item
     * slot, and sets FontWeight.Bold over the titleMedium style so the heading's weight does not
     * depend on the theme.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Synthetic lambda body: Text("Common Panels", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(
            text = "Common Panels",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
