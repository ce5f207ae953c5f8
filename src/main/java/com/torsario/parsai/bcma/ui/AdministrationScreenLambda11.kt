/*
 * Emits the fixed label "Cancel" as content inside a row-scoped slot, holding no state.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdministrationScreenLambda11 {
    @Composable
    fun invoke(scope: RowScope) {
        Text("Cancel")
    }
}
