package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:156 */
internal object ComposableSingletonsLabOrderScreenLambda5 {
    /**
     * Placeholder for the test search field, which matches on either a test name or a code.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Text("Search by name or code...")
        Text(text = "Search by name or code...")
    }
}
