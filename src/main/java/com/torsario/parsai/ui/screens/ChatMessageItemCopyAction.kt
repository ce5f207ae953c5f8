/*
 * Carries out the copy action for a chat message. It gives a haptic tick, puts the message text on
 * the clipboard as an AnnotatedString, and then runs two caller callbacks in a fixed order.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.torsario.parsai.data.ChatMessage

/**
 * Copy button callback for ChatMessageItem: copies the message text to the clipboard.
 */
class ChatMessageItemCopyAction(
    private val haptic: HapticFeedback,
    private val clipboardManager: ClipboardManager,
    private val message: ChatMessage,
    private val onCopy: () -> Unit,
    private val onDismissActions: () -> Unit
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        clipboardManager.setText(AnnotatedString(message.content))
        // The caller's onCopy runs only after the clipboard holds the text, and the action menu is
        // dismissed last.
        onCopy()
        onDismissActions()
    }
}
