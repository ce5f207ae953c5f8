/*
 * Shows the fixed English label for the copy-to-clipboard action.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailCopyText() {
    Text("Copy to clipboard")
}
