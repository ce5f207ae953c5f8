/*
 * A composable value that renders the plain text "Route Message".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val RouteDialogTitle: @Composable (() -> Unit) =  @Composable {
    Text("Route Message")
}
