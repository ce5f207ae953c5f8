/*
 * Emits the fixed unit text "bpm"; takes no parameters and holds no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda18 {
    @Composable
    fun invoke() {
        Text("bpm")
    }
}
