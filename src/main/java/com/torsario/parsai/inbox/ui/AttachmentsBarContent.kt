/*
 * Holds a composable lambda with a ColumnScope receiver, so it can run inside a caller's Column,
 * and it draws one full-width padded row with the clip icon, its label and a download icon, all
 * vertically centered.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Attachment bar: label on the left, download icon pushed to the end.
internal val AttachmentsBarContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description marks this icon as decorative, so accessibility services read only
        // the label beside it.
        Icon(imageVector = Icons.Default.AttachFile, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text(text = "View attachments")
        // The weighted spacer takes whatever width is left once the fixed-size children are
        // measured.
        Spacer(Modifier.weight(1f))
        Icon(imageVector = Icons.Default.Download, contentDescription = "Download")
    }
}
