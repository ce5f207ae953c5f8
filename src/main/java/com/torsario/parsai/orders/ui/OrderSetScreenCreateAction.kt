/*
 * Supplies a top-bar action as a RowScope invoke: its add icon button sets the shared
 * showCreateDialog flag to true, and nothing here sets it back to false.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

class OrderSetScreenCreateAction(private val showCreateDialog: androidx.compose.runtime.MutableState<Boolean>) {
    @androidx.compose.runtime.Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        androidx.compose.material3.IconButton(onClick = { showCreateDialog.value = true }) {
            androidx.compose.material3.Icon(Icons.Default.Add, contentDescription = "Create Custom Order Set")
        }
    }
}
