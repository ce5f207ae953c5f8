/*
 * A composable value that renders the plain text "Provider" when invoked.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MessageDetailLambda18: @Composable (() -> Unit) =  @Composable {
    Text("Provider")
}
