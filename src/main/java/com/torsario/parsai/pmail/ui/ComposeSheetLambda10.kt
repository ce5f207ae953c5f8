/*
 * Draws the filled AttachFile icon from a stateless object called like a function; the "Attach
 * file" description is what accessibility services announce.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposeSheetLambda10 {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.AttachFile, contentDescription = "Attach file")
    }
}
