/*
 * A composable held as a value that emits no UI when invoked.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

internal val MessageDetailLambda14: @Composable (() -> Unit) =  @Composable {
}
