/*
 * Holds a composable with no receiver that draws the text Select Injection Site.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AdministrationLambda9 {
    val lambda9: @Composable () -> Unit = @Composable {
        Text("Select Injection Site")
    }
}
