/*
 * Renders the fixed heading text "Edit Note" in the default text style.
 */
package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun EditNoteTitle() = Text("Edit Note")
