/*
 * Emits the fixed label "Systolic"; takes no parameters and holds no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda13 {
    @Composable
    fun invoke() {
        Text("Systolic")
    }
}
