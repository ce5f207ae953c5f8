/*
 * Shows the fixed English label for the share action.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun MessageDetailShareText() {
    Text("Share")
}
