package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:624 */
internal object ComposableSingletonsLabOrderScreenLambda28 {
    /**
     * Decorative leading search icon; the null content description keeps screen readers from
     * announcing it.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Icon(imageVector = Icons.Default.Search, contentDescription = null)
        Icon(imageVector = Icons.Default.Search, contentDescription = null)
    }
}
