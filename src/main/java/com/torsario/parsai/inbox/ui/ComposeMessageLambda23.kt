/*
 * Holds a composable that shows one fixed text label and takes no parameters.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda for: Text("Select Priority") */
internal val ComposeMessageLambda23: @Composable () -> Unit = @Composable {
    Text("Select Priority")
}
