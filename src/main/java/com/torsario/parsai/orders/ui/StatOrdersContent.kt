/*
 * Draws one warning row inside a Column, giving how many STAT orders are in the list it was built
 * with. The count is simply the list's size, so a list of two orders reads "2 STAT orders require
 * immediate attention".
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.orders.PendingOrder

internal class StatOrdersContent(private val statOrders: List<PendingOrder>) {
    /**
     * Declared as a ColumnScope extension, so it can only be invoked from inside a Column's
     * content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // There is no empty check here, so an empty list still draws the row, with a count of 0.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // text to carry the message.
            Icon(Icons.Default.Warning, contentDescription = null, tint = Color(
                0xFFC62828
            )
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(horizontalAlignment = Alignment.Start) {
                // Uses the same colour literal as the icon so the two match; changing only one of
                // them breaks that match.
                Text(
                    "${statOrders.size} STAT orders require immediate attention",
                    color = Color(
                    0xFFC62828
                ),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
