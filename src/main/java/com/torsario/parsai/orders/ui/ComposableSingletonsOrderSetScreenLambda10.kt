package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambda at OrderSetScreen.kt:491 */
internal object ComposableSingletonsOrderSetScreenLambda10 {
    /**
     * Action button label in a row. The RowScope receiver is not used in the body.
     */
    @Composable
    fun invoke(scope: RowScope) {
        // Synthetic lambda body: Text("Apply Selected")
        Text(text = "Apply Selected")
    }
}
