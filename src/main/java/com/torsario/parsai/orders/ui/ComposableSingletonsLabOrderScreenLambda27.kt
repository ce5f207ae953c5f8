package com.torsario.parsai.orders.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:623 */
internal object ComposableSingletonsLabOrderScreenLambda27 {
    /**
     * Placeholder text for the ICD-10 search field; it takes no parameters, so it renders the same
     * text every time.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Text("Search ICD-10...")
        Text(text = "Search ICD-10...")
    }
}
