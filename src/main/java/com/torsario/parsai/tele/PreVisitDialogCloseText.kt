/*
 * Supplies the "Close" label with a RowScope receiver, the receiver type of Material button
 * content slots.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PreVisitDialogCloseText: @Composable RowScope.() -> Unit = {
    Text("Close")
}
