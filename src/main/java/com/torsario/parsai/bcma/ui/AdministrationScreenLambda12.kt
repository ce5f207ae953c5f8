/*
 * Emits the fixed heading text "Record Vital Signs"; takes no parameters and holds no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda12 {
    @Composable
    fun invoke() {
        Text("Record Vital Signs")
    }
}
