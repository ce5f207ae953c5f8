/*
 * Shows a centered empty-state placeholder: a gray folder-off icon stacked above gray "No order
 * sets found" text. It takes a LazyItemScope, so it can stand in as a lazy list item spanning the
 * list's width.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Static lambda #8 for `OrderSetScreen`.
 */
internal object OrderSetScreenLambda8 {
    @Composable
    operator fun OrderSetScreenLambda8.invoke(scope: LazyItemScope) {
        // fillMaxWidth is applied before the 32dp padding, so the padding sits inside the full
        // width; Center alignment then keeps the column in the middle however wide the list is.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null description marks the 48dp icon as decorative, so screen readers
                // announce only the text below it.
                Icon(
                    Icons.Default.FolderOff,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color.Gray
                )
                // Leaves an 8dp gap between the icon and the message.
                Spacer(Modifier.height(8.dp))
                Text("No order sets found", color = Color.Gray)
            }
        }
    }
}
