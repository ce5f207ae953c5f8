package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:157 */
internal object ComposableSingletonsLabOrderScreenLambda6 {
    /**
     * Decorative search icon for the test field. The null description keeps accessibility services
     * silent about it.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Icon(imageVector = Icons.Default.Search, contentDescription = null)
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }
}
