/*
 * Draws a full-width row that centers the order count in bold headline type, followed by the fixed
 * label "orders selected". The two texts are split by an 8dp gap and centered vertically against
 * each other, with 16dp padding on all sides.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.BatchSignOrderCountRow(orderCount: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count goes through toString as is, so 0 shows as "0" with no other handling.
        Text(
            text = orderCount.toString(),
            style = MaterialTheme.typography.headlineLarge,
            fontWeight = FontWeight.Bold
        )
        // A fixed 8dp spacer keeps the number and label from touching, whatever their sizes.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "orders selected",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
