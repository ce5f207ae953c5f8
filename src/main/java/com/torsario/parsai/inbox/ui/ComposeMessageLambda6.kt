/*
 * Holds a composable that shows one fixed text label.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda for: Text("Subject") */
internal val ComposeMessageLambda6: @Composable () -> Unit = @Composable {
    Text("Subject")
}
