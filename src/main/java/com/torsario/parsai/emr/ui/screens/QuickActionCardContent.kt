/*
 * Lays out the inside of a quick action card. A column fills the space it is given, with 12dp
 * padding, and centres its children both ways: a 32dp icon in the theme's primary colour, an 8dp
 * gap, then the title.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class QuickActionCardContent(private val icon: ImageVector, private val title: String) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // fillMaxSize lets the centring work against the card's full area rather than just the
        // content's own size.
        Column(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = title,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
