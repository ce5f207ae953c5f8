/*
 * Shows the fixed English label for the print action.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailPrintText() {
    Text("Print")
}
