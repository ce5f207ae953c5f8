/*
 * Builds the send button's row content from the isSending flag fixed at construction. While
 * sending it shows a spinner, otherwise an icon, and both are followed by an 8 dp gap and the
 * "Send" label. Because the flag is a val, switching state takes a new instance.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/** Send button content: a progress spinner while sending, otherwise the send icon, followed by the label. */
private class SendButtonContent(private val isSending: Boolean) {
    @Composable
    operator fun invoke(
        rowScope: androidx.compose.foundation.layout.RowScope,
        composer: Composer,
        changed: Int
    ) {
        if (isSending) {
            // The spinner is 16 dp while the icon is 18 dp, so the label sits 2 dp closer to the
            // start while sending.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            // The send icon has a null contentDescription, so the "Send" text is what describes
            // the button.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Send,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(text = "Send")
    }
}
