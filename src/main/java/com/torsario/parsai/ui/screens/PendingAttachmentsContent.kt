/*
 * Lays out one horizontal strip for the pending-attachments banner: a small image icon, a label
 * stating how many images are attached, and a check mark, all tinted with the theme's primary
 * color. The Row pads its contents and centers them vertically. The label is weighted to take all
 * leftover width, which pushes the check mark to the right edge.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check

/** Row content: image icon + label + check. */
internal class PendingAttachmentsContent(
    private val pendingAttachments: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Image,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // An 8dp gap separates the 20dp leading icon from the label.
        Spacer(Modifier.width(8.dp))
        // The count is inserted as is, with no plural handling; 3 gives "3 image(s) attached" and
        // 1 gives "1 image(s) attached".
        Text(
            text = "$pendingAttachments image(s) attached",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium
        )
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
