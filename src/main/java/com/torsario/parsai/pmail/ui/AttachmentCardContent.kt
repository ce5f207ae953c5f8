/*
 * Draws the body of an attachment card inside a column: an icon chosen from the MIME string, a
 * badge for scribe notes only, the file name, and a readable size. The icon and its tint are
 * worked out first. They then go in a top row with the badge pushed to the far end. The name and
 * size follow below, separated by fixed spacers, and sizes use units of 1024.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Slideshow
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material.icons.filled.VideoFile
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2
import com.torsario.parsai.pmail.Attachment2

internal class AttachmentCardContent(private val attachment: Attachment2) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val mime = attachment.mimeType
        // The checks run top to bottom and the first match wins, so the "image/", "video/" and
        // "audio/" prefixes and exact PDF are tested before the looser substring checks. For
        // example, a type containing both "document" and "presentation" gets the Description icon.
        // Anything unmatched, including an empty string, gets the generic file icon.
        val icon = when {
            mime.startsWith("image/") -> Icons.Default.Image
            mime.startsWith("video/") -> Icons.Default.VideoFile
            mime.startsWith("audio/") -> Icons.Default.AudioFile
            mime == "application/pdf" -> Icons.Default.PictureAsPdf
            mime.contains("word") || mime.contains("document") -> Icons.Default.Description
            mime.contains("excel") || mime.contains("spreadsheet") -> Icons.Default.TableChart
            mime.contains("powerpoint") || mime.contains("presentation") -> Icons.Default.Slideshow
            else -> Icons.Default.InsertDriveFile
        }
        val isScribeNote = attachment.isScribeNote
        // Scribe notes take their tint from k2_2.c, called with the theme and the current
        // composer; every other attachment uses onSurfaceVariant.
        val cardColor = if (isScribeNote) {
            k2_2.c(MaterialTheme, currentComposer, 0)
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the icon at the start of the full-width row and the badge, when
            // present, at the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = cardColor,
                )
                // The badge appears only for scribe notes, and its label comes from
                // AttachmentCardContentAttachmentCardLambda.
                if (isScribeNote) {
                    Badge(
                        containerColor = MaterialTheme.colorScheme.primary,
                    ) { AttachmentCardContentAttachmentCardLambda() }
                }
            }

            Spacer(Modifier.height(8.dp))

            // Long names are cut to two lines with an ellipsis, so the card's height stays
            // bounded.
            Text(
                attachment.name,
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(Modifier.height(4.dp))

            // Below 1024 the raw byte count is shown, below 1024 * 1024 whole kilobytes by integer
            // division, and otherwise megabytes to one decimal. For example, 1536 gives "1 KB" and
            // 1572864 gives "1.5 MB". The "%.1f" format follows the default locale, so the decimal
            // separator may be a comma.
            val sizeLabel = when {
                attachment.size < 1024 -> "${attachment.size} B"
                attachment.size < 1024 * 1024 -> "${attachment.size / 1024} KB"
                else -> "${"%.1f".format(attachment.size / (1024.0 * 1024.0))} MB"
            }
            Text(
                sizeLabel,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
