/*
 * Lays out a full-width row of action chips under a chat message, with 10 dp top padding and 8 dp
 * gaps. Copy and Share always appear. Their handlers come from copyMessageAction and
 * shareMessageAction, which get the haptic handle, the clipboard or context, the message and the
 * dismiss callback. Regenerate appears only when a callback is supplied. Because the function
 * extends AnimatedVisibilityScope, it can only be called inside AnimatedVisibility content.
 */
package com.torsario.parsai.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.ChatMessage

@Composable
private fun AnimatedVisibilityScope.MessageActionsRow(
    onRegenerate: (() -> Unit)?,
    haptic: HapticFeedback,
    clipboardManager: ClipboardManager,
    message: ChatMessage,
    onCopy: () -> Unit,
    onDismissActions: () -> Unit,
    context: Context
) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        EnhancedActionChip(Icons.Outlined.ContentCopy, "Copy", copyMessageAction(haptic, clipboardManager, message, onCopy, onDismissActions))
        EnhancedActionChip(Icons.Outlined.Share, "Share", shareMessageAction(haptic, context, onDismissActions, message))
        if (onRegenerate != null) {
            // The steps run in order: haptic feedback, then the regenerate request, then closing
            // the actions.
            EnhancedActionChip(Icons.Outlined.Refresh, "Regenerate") { haptic.performHapticFeedback(HapticFeedbackType.LongPress); onRegenerate(); onDismissActions() }
        }
    }
}
