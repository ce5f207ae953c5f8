/*
 * Shows the fixed "Dismiss" label; because it extends RowScope, it can only be called inside a
 * RowScope, such as a Row or a Button's content.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.PMailDismissText() {
    Text("Dismiss")
}
