/*
 * Lays out the body of one info card: a 24 dp primary-tinted icon on the left, then a column with
 * a semi-bold title over a smaller, muted description.
 */
package com.torsario.parsai.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

internal class InfoCardContent(
    private val icon: androidx.compose.ui.graphics.vector.ImageVector,
    private val title: String,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        // The row fills the width with 16 dp padding on every side, and Top alignment keeps the
        // icon level with the title when the description wraps onto several lines.
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon has no content description, so screen readers announce only the title and
            // description text.
            androidx.compose.material3.Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary
            )
            // A fixed 12 dp gap separates the icon from the text column.
            Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            androidx.compose.foundation.layout.Column(
                horizontalAlignment = Alignment.Start
            ) {
                androidx.compose.material3.Text(
                    text = title,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                )
                // A 4 dp gap sits between the title and the description.
                Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
                // onSurfaceVariant gives the description lower contrast than the title, which uses
                // the default text color.
                androidx.compose.material3.Text(
                    text = description,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                    color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
