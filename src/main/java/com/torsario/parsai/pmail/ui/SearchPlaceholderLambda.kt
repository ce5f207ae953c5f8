/*
 * Composable singleton that shows the fixed text "Search messages..." when invoked.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object SearchPlaceholderLambda {
    @Composable
    operator fun invoke() { Text("Search messages...") }
}
