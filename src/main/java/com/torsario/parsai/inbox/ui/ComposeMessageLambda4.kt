/*
 * Holds a composable that draws only a Clear icon, with no text beside it.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Lambda for: Icon(Icons.Default.Clear, "Clear") */
internal val ComposeMessageLambda4: @Composable () -> Unit = @Composable {
    // There is no visible label, so the icon carries its own content description for screen
    // readers.
    Icon(Icons.Default.Clear, "Clear")
}
