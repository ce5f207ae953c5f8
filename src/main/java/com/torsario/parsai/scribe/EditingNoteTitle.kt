/*
 * Stores a parameterless composable that draws the literal text "Edit Note".
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EditingNoteTitle {
    val content: @Composable () -> Unit = {
        Text("Edit Note")
    }
}
