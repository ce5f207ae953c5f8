/*
 * Stores a composable with a RowScope receiver that draws the text "Save".
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SaveNoteLabel {
    val content: @Composable RowScope.() -> Unit = {
        Text("Save")
    }
}
