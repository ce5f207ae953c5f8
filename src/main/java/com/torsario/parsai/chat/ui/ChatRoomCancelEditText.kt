/*
 * Renders the fixed label Cancel for use as content placed inside a Row.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ChatRoomCancelEditText(@Suppress("UNUSED_PARAMETER") it: RowScope) {
    Text("Cancel")
}
