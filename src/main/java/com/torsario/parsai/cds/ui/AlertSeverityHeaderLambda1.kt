/*
 * Builds the content of a severity header: one padded row with an icon and bold title text, both
 * drawn in the same captured color. The icon, color and text are fixed when the lambda is created,
 * so every call shows the same header.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

// Header row with severity icon and text
internal class AlertSeverityHeaderLambda1(
    private val icon: ImageVector,
    private val textColor: Color,
    private val text: String,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    @Composable
    override
    fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        // The row fills the width with 16.dp padding on every side and centres its children
        // vertically, so a taller title font still lines up with the 24.dp icon.
        Row(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // contentDescription is null, so screen readers skip the icon and read only the text
            // beside it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(24.dp),
                tint = textColor,
            )
            Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            // Passing textColor explicitly takes precedence over any color in the titleMedium
            // style, so when textColor is specified, icon and text share one color.
            Text(
                text = text,
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
