package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:161 */
internal object ComposableSingletonsLabOrderScreenLambda7 {
    /**
     * Clear icon that carries the description "Clear". It is the only icon here that screen
     * readers announce.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear")
        Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear")
    }
}
