/*
 * Holds a composable that shows a fixed prompt text and takes no parameters.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda for: Text("Type your message...") */
internal val ComposeMessageLambda8: @Composable () -> Unit = @Composable {
    Text("Type your message...")
}
