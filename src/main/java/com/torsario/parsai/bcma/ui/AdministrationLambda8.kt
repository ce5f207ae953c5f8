/*
 * Holds a RowScope composable that draws the label Cancel, suited to a button's content slot.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationLambda8 {
    val lambda8: @Composable RowScope.() -> Unit = @Composable { Text("Cancel") }
}
