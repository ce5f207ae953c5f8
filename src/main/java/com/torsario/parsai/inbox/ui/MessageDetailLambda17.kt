/*
 * A composable value that renders the plain text "Pool" when invoked.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MessageDetailLambda17: @Composable (() -> Unit) =  @Composable {
    Text("Pool")
}
