/*
 * Emits the "Clear All" text; the RowScope receiver restricts its use to row content lambdas.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val LabOrderScreenLambda11: @Composable RowScope.() -> Unit = {
    Text("Clear All")
}
