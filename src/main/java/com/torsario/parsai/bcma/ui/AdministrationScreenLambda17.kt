/*
 * Emits the fixed label "Heart Rate"; takes no parameters and holds no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda17 {
    @Composable
    fun invoke() {
        Text("Heart Rate")
    }
}
