/*
 * Stacks the attachment's name and a readable size in a top-aligned column: the name is clipped to
 * one line with an ellipsis, and the size is shown below it in smaller, muted type. It is a
 * two-argument function value taking the Composer and change flags, so it fits a composable
 * content slot.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.torsario.parsai.pmail.Attachment
import kotlin.jvm.internal.Lambda

/** Two-line label block: filename (single-line) and size in the small type. */
private class AttachmentChipContent(private val attachment: Attachment) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = attachment.name,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Size uses 1024-based steps with integer division, so values truncate rather than
            // round: 1023 gives "1023 B" and 1536 gives "1 KB".
            Text(
                text = when {
                    attachment.sizeBytes < 1024L -> "${attachment.sizeBytes} B"
                    // Anything at or above 1024 × 1024 bytes stays in megabytes, with no larger
                    // unit, so 5,242,880 gives "5 MB" and 2 GiB gives "2048 MB".
                    attachment.sizeBytes < 1024L * 1024L -> "${attachment.sizeBytes / 1024L} KB"
                    else -> "${attachment.sizeBytes / (1024L * 1024L)} MB"
                },
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
