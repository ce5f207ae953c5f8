package com.torsario.parsai.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.torsario.parsai.MainActivity
import com.torsario.parsai.R
import com.torsario.parsai.data.Conversation
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's launcher shortcuts: one per recent conversation (dynamic, set by the chat's
 * conversation collector), pinned conversation and quick-action shortcuts, and their removal.
 * Every shortcut opens MainActivity with the action or extra that MainActivity.handleIntent routes.
 */
class ParsAIShortcutManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Null where the platform offers no ShortcutManager; callers then skip the shortcut work.
     */
    val systemManager: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)

    /**
     * Opens the conversation through the conversation_id extra.
     */
    fun createShortcutInfo(conversation: Conversation): ShortcutInfo {
        // Each call builds a new intent. MainActivity uses the action to tell a conversation
        // shortcut apart from a normal launch.
        val intent = Intent(context, MainActivity::class.java)
            .setAction(ACTION_OPEN_CONVERSATION)
            .putExtra("conversation_id", conversation.id)
        // removeConversationShortcut builds the same id, so it finds this shortcut later. The
        // short label is cut to 25 characters. A label that is blank after the cut falls back to
        // "Chat", even when the long label keeps the full title.
        return ShortcutInfo.Builder(context, conversationShortcutId(conversation.id))
            .setShortLabel(conversation.title.take(25).ifBlank { "Chat" })
            .setLongLabel(conversation.title.ifBlank { "Chat" })
            .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher_foreground))
            .setIntent(intent)
            .build()
    }

    /**
     * False both when no ShortcutManager exists and when the launcher cannot pin.
     */
    fun isPinnedShortcutSupported(): Boolean = systemManager?.isRequestPinShortcutSupported == true

    /**
     * Asks the launcher to pin the conversation; false when pinning is not supported or refused.
     */
    fun pinConversationShortcut(conversation: Conversation): Boolean = requestPin(createShortcutInfo(conversation))

    fun pinQuickActionShortcut(action: QuickAction): Boolean {
        // The ids are fixed, so pinning the same quick action again reuses one shortcut id. No
        // long label is set here.
        val (id, label, intentAction) = when (action) {
            QuickAction.NEW_CHAT -> Triple("new_chat", "New Chat", "com.torsario.parsai.ACTION_NEW_CHAT")
            QuickAction.VOICE_MODE -> Triple("voice_mode", "Voice Mode", "com.torsario.parsai.ACTION_VOICE_MODE")
            QuickAction.MEDICAL_QUERY -> Triple("medical_query", "Medical Query", "com.torsario.parsai.ACTION_MEDICAL_QUERY")
        }
        val info = ShortcutInfo.Builder(context, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithResource(context, R.drawable.ic_launcher_foreground))
            .setIntent(Intent(context, MainActivity::class.java).setAction(intentAction))
            .build()
        // True means the launcher took the request, not that the user accepted it.
        return requestPin(info)
    }

    /**
     * Removes the conversations' dynamic shortcuts and disables their pinned ones, which only the
     * user can unpin.
     */
    fun removeConversationShortcut(conversationIds: List<String>) {
        // Without a manager there is nothing to remove, so the call returns quietly.
        val manager = systemManager ?: return
        val ids = conversationIds.map { conversationShortcutId(it) }
        try {
            // Removal runs before disabling. If removal throws, disabling is skipped, and the
            // failure is only logged.
            manager.removeDynamicShortcuts(ids)
            manager.disableShortcuts(ids)
        } catch (e: Exception) {
            Log.e("ParsAIShortcutManager", "Failed to remove shortcuts", e)
        }
    }

    /**
     * Dismisses the notification posted under the tag ("new_chat", "conversation_" + id, ...).
     */
    fun cancelNotification(tag: String) {
        // Id 0 must match the id the notification was posted with. Tag and id together identify
        // it.
        NotificationManagerCompat.from(context).cancel(tag, 0)
    }

    private fun requestPin(info: ShortcutInfo): Boolean {
        // This check rules out a null manager, so the !! below cannot throw.
        if (!isPinnedShortcutSupported()) return false
        return try {
            systemManager!!.requestPinShortcut(info, null)
        } catch (e: Exception) {
            Log.e("ParsAIShortcutManager", "Failed to pin shortcut", e)
            false
        }
    }

    /**
     * The prefix keeps conversation ids apart from the fixed quick-action ids such as new_chat.
     */
    private fun conversationShortcutId(conversationId: String) = "conversation_$conversationId"

    companion object {
        /**
         * Must equal the action MainActivity checks when routing a shortcut intent.
         */
        const val ACTION_OPEN_CONVERSATION = "com.torsario.parsai.ACTION_OPEN_CONVERSATION"
    }
}
