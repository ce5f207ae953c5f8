/*
 * Supplies the "OK" label with a RowScope receiver, matching Material button content slots.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ErrorDialogOkText: @Composable RowScope.() -> Unit = {
    Text("OK")
}
