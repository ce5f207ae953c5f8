/*
 * Draws a full-width notice row with an info icon beside a two-line column: a pink medium-weight
 * title, then a smaller explanatory line. The receiver is ColumnScope, so it is meant to be passed
 * as the content of a column-based container, as lambda-21 does with its Card.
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
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

val `lambda-20`: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and the title beside
        // it carries the meaning.
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            tint = Color(0xFFC2185B)
        )
        // The fixed 8dp gap keeps the text off the icon, and CenterVertically centers the icon
        // against the two-line column.
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // The title reuses the icon's pink, while the line below takes the surrounding content
            // color.
            Text(
                text = "ABN Notice",
                color = Color(0xFFC2185B),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = "Medicare patients may require ABN for some tests",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
