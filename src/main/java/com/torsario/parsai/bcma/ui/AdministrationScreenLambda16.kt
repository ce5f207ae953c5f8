/*
 * Emits the fixed unit text "mmHg", the same output as AdministrationScreenLambda14.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda16 {
    @Composable
    fun invoke() {
        Text("mmHg")
    }
}
