/*
 * Holds one fixed composable body, taking no parameters, that draws a small "Fasting" label with
 * set padding, color and labelSmall text style.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composable lambda at LabOrderScreen.kt:195 */
internal object ComposableSingletonsLabOrderScreenLambda8 {
    /**
     * Color(Long) reads its argument as a packed ARGB value, so the number carries the alpha byte
     * in its top bits along with the channel bytes; the 4.dp padding is added on all four sides
     * around the text.
     */
    @Composable
    fun invoke() {
        // Synthetic lambda body: Text("Fasting", modifier = Modifier.padding(4.dp), color = Color(0xFFE65100), style = MaterialTheme.typography.labelSmall)
        Text(
            text = "Fasting",
            modifier = Modifier.padding(4.dp),
            color = Color(4293284096),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
