/*
 * Places the text "Save" inside the caller's row, such as a button's content slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.SaveButtonContent() { Text("Save") }
