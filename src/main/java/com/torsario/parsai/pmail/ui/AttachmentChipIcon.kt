/*
 * Draws the chip's leading 18 dp icon and picks both its glyph and its tint from the attachment's
 * isDocument flag. Documents get the primary colour, and other files get onSurfaceVariant. With a
 * null contentDescription, the icon is treated as decorative.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.Attachment
import kotlin.jvm.internal.Lambda

/** Leading icon — Description for documents, AttachFile otherwise. */
private class AttachmentChipIcon(private val attachment: Attachment) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Icon(
            imageVector = if (attachment.isDocument) {
                Icons.Default.Description
            } else {
                Icons.Default.AttachFile
            },
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (attachment.isDocument) {
                // The tint is chosen by the same isDocument test as the glyph, so a document's
                // icon and colour are picked together.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}
