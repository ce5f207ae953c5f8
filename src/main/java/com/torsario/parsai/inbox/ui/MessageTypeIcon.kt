/*
 * Draws an 18 dp icon for a recipient type: Person for PATIENT, Group for STAFF and Folder for
 * POOL.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MessageTypeIcon(
    private val type: MessageRecipientType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon has no content description, so screen readers skip it and any nearby label must
        // carry the meaning. The when has no else branch, so a new recipient type needs a branch
        // here before this compiles.
        Icon(
            when (type) {
                MessageRecipientType.PATIENT -> Icons.Default.Person
                MessageRecipientType.STAFF -> Icons.Default.Group
                MessageRecipientType.POOL -> Icons.Default.Folder
            },
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}
