/*
 * Emits the "Submit" text; its RowScope receiver means it can only run inside row content lambdas.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SubmitOrderLabel: @Composable RowScope.() -> Unit = {
    Text("Submit")
}
