/*
 * Shares a chat message's text with other apps. After a haptic tick it builds a plain-text
 * ACTION_SEND intent, wraps it in a system chooser titled Share, starts it, and then dismisses the
 * message's action menu.
 */
package com.torsario.parsai.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.torsario.parsai.data.ChatMessage

/**
 * Share button callback for ChatMessageItem: shares the message text through a chooser.
 */
class ChatMessageItemShareAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val onDismissActions: () -> Unit,
    private val message: ChatMessage
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message.content)
        }
        // The chooser asks the user to pick a target on every share instead of using a remembered
        // default app.
        context.startActivity(Intent.createChooser(intent, "Share"))
        onDismissActions()
    }
}
