/*
 * Its RowScope receiver fits slots that lay content out in a Row; it renders "Cancel".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val MessageDialogCancelLabel: @Composable (RowScope.() -> Unit) =  @Composable {
    Text("Cancel")
}
