/*
 * Shows the text "Cancel"; as a RowScope extension, it runs only inside row content.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.CancelButtonText() = Text("Cancel")
