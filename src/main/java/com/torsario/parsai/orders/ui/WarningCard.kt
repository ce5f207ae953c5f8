/*
 * Shows a warning message as a card in a lazy list, with a tinted background and a padded row
 * holding a warning icon and the message text, both drawn in one shared accent color.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.WarningCard(warning: String) {
    // The container color is a fixed value that replaces the card's default theme color, so the
    // background does not follow the theme.
    Card(
        colors = CardDefaults
            .cardColors(containerColor = Color(0xFFFFF3E0)
        )
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative, so screen readers announce
            // only the message text beside it.
            Icon(Icons.Default.Warning, contentDescription = null, tint = Color(0xFFE65100))
            // An 8 dp gap separates the icon from the message; the row starts at the left edge and
            // centers both vertically.
            Spacer(Modifier.width(8.dp))
            Text(warning, color = Color(0xFFE65100))
        }
    }
}
