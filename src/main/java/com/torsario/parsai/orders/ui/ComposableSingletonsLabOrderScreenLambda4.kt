/*
 * Holds one fixed composable body that draws the bold "Search Tests" heading so it can be placed
 * as an item inside a lazy list.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Composable lambda at LabOrderScreen.kt:145 */
internal object ComposableSingletonsLabOrderScreenLambda4 {
    /**
     * Taking a LazyItemScope lets this body fill a lazy-list item slot; the explicit fontWeight is
     * applied on top of the titleMedium style, so the heading stays bold whatever weight the theme
     * gives that style.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        // Synthetic lambda body: Text("Search Tests", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(
            text = "Search Tests",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
