/*
 * Builds the entries of a message's overflow menu. Copy, share and print are always shown, and an
 * encryption entry is added only for encrypted messages. Every entry's click action shares the
 * showMoreMenu state and sets it to false, so choosing any item closes the menu. Copy and share
 * also use the clipboard manager and the context passed in.
 */
package com.torsario.parsai.pmail.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import com.torsario.parsai.pmail.MailMessage

internal class MoreMenuItems(
    private val message: MailMessage,
    private val clipboardManager: ClipboardManager,
    private val showMoreMenu: MutableState<Boolean>,
    private val context: Context
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { MessageDetailCopyText() },
            onClick = CopySubjectAction(clipboardManager, message, showMoreMenu),
            leadingIcon = { MessageDetailCopyIcon() },
        )
        DropdownMenuItem(
            text = { MessageDetailShareText() },
            onClick = ShareMessageAction(context, message, showMoreMenu),
            leadingIcon = { MessageDetailShareIcon() },
        )
        DropdownMenuItem(
            text = { MessageDetailPrintText() },
            onClick = DismissMoreMenuAction(showMoreMenu),
            leadingIcon = { MessageDetailPrintIcon() },
        )
        // The encryption entry appears only when message.isEncrypted is true, and its action
        // closes the menu.
        if (message.isEncrypted) {
            DropdownMenuItem(
                text = { MessageDetailEncryptionText() },
                onClick = DismissMoreMenuAfterToggle(showMoreMenu),
                leadingIcon = { MessageDetailEncryptionIcon() },
            )
        }
    }
}
