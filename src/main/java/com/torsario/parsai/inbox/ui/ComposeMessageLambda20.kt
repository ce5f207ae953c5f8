/*
 * Holds a composable that shows one fixed text label; the top-level value is created once and
 * reused.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda for: Text("Message Templates") */
internal val ComposeMessageLambda20: @Composable () -> Unit = @Composable {
    Text("Message Templates")
}
