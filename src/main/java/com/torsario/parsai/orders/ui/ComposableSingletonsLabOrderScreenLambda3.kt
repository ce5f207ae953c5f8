package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambda at LabOrderScreen.kt:107 */
internal object ComposableSingletonsLabOrderScreenLambda3 {
    /**
     * Button label; the RowScope receiver is accepted but never used, since the text needs no row
     * placement.
     */
    @Composable
    fun invoke(scope: RowScope) {
        // Synthetic lambda body: Text("Submit")
        Text(text = "Submit")
    }
}
