/*
 * Builds the row of actions shown beneath a chat message inside an animated visibility block:
 * Copy, Share and, when a regenerate callback is given, Regenerate. Each chip's click first fires
 * haptic feedback, then acts on the message content or the callback, and finally calls
 * onDismissActions, so every action closes the row. Copy also calls onCopy after writing the text
 * to the clipboard. Share passes the text to the system chooser through the stored Context.
 */
package com.torsario.parsai.ui.components

import android.content.Context
import android.content.Intent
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.torsario.parsai.data.ChatMessage

/**
 * Lambda class for AnimatedVisibility content.
 */
private class MessageActionsContentLambda(val onRegenerate: (() -> Unit)?, val haptic: HapticFeedback, val clipboardManager: ClipboardManager, val message: ChatMessage, val onCopy: () -> Unit, val onDismissActions: () -> Unit, val context: Context) : @Composable (AnimatedVisibilityScope) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Top padding of 10dp separates the chips from the message above, and 8dp separates the
        // chips from each other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Modern minimal action toolbar - only Copy, Share, and Regenerate
            ActionChip(
                icon = Icons.Outlined.ContentCopy,
                label = "Copy",
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    clipboardManager.setText(AnnotatedString(message.content))
                    onCopy()
                    onDismissActions()
                }
            )
            // Share builds a plain-text ACTION_SEND intent and wraps it in a chooser titled Share,
            // so the user picks the target app.
            ActionChip(
                icon = Icons.Outlined.Share,
                label = "Share",
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        // Only the message content goes into EXTRA_TEXT; no subject or other
                        // extras are added.
                        putExtra(Intent.EXTRA_TEXT, message.content)
                    }
                    context.startActivity(Intent.createChooser(shareIntent, "Share"))
                    onDismissActions()
                }
            )
            // A null onRegenerate leaves the third chip out entirely. Regenerate uses the stronger
            // LongPress haptic, unlike the TextHandleMove used by Copy and Share.
            onRegenerate?.let { regenerate ->
                ActionChip(
                    icon = Icons.Outlined.Refresh,
                    label = "Regenerate",
                    onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        regenerate()
                        onDismissActions()
                    }
                )
            }
        }
    }
}
