/*
 * Renders a small late-medication warning as a padded row that vertically centres a warning icon
 * beside bold, label-sized text. Both the icon and the text use the same color literal, so
 * changing the warning color means editing both.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

/**
 * Unlike the other content values here, this one takes no receiver, so it fits a plain composable
 * slot rather than a row slot.
 */
internal val FiveRightsScreenLambda5: @Composable (() -> Unit) = {
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // At 16 dp the icon stays close to the small label's text height. Its null
                // description leaves the text as the only spoken content.
                Icon(
                    Icons.Filled.Warning, 
                    null, 
                    Modifier.size(16.dp),
                    tint = Color(0xFFF44336)
                )
                Spacer(Modifier.width(4.dp))
                // The explicit color literal overrides the theme color, while the text style still
                // comes from MaterialTheme.
                Text(
                    "Medication is LATE", 
                    style = MaterialTheme.typography.labelSmall,
                    color = Color(0xFFF44336),
                    fontWeight = FontWeight.Bold
                )
            }
        }
