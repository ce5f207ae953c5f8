/*
 * Provides content for any RowScope slot that shows the fixed text "Load earlier messages".
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ChatRoomLoadEarlierRow: @Composable RowScope.() -> Unit = {
    Text("Load earlier messages")
}
