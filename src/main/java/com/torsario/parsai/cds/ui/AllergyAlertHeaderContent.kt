/*
 * Draws the allergy alert header as a full-width, centred column: an icon, a bold title and, for
 * hard stops only, a line saying an override is needed. isCrossReactivity alone picks both the
 * icon and the title, so they always match each other. Severity only decides whether the third
 * line appears. All text and the icon are white, so the header depends on whatever background its
 * caller draws behind it.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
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
import com.torsario.parsai.cds.AlertSeverity

/**
 * Color-coded header for different alert types.
 */
internal class AllergyAlertHeaderContent(
        private val isCrossReactivity: Boolean,
        private val severity: AlertSeverity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Cross-reactivity shows the Link icon and any other alert shows Warning; the 36 dp
            // size makes it the header's largest element.
            Icon(
                    imageVector =
                            if (isCrossReactivity) Icons.Default.Link else Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    tint = Color.White,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Title follows the same flag as the icon: true gives "CROSS-REACTIVITY WARNING", and
            // false gives "DRUG ALLERGY ALERT".
            Text(
                    text =
                            if (isCrossReactivity) "CROSS-REACTIVITY WARNING"
                            else "DRUG ALLERGY ALERT",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
            )
            // Only HARD_STOP adds this line; every other severity shows just the icon and the
            // title.
            if (severity == AlertSeverity.HARD_STOP) {
                // Alpha 0.9 draws this line slightly fainter than the title above it.
                Text(
                        text = "Cannot proceed without override",
                        color = Color.White.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
