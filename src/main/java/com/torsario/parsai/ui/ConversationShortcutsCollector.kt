/*
 * Handles each new conversation list by storing it in the UI state first, then republishing
 * launcher dynamic shortcuts for the most recently updated conversations. Shortcut errors are
 * logged and swallowed, so the UI state update always stands.
 */
package com.torsario.parsai.ui

import android.util.Log
import com.torsario.parsai.data.Conversation
import kotlinx.coroutines.flow.update

class ConversationShortcutsCollector(private val viewModel: ChatViewModel) :
  suspend (List<Conversation>) -> Unit {
  override suspend fun invoke(value: List<Conversation>) {
    viewModel._uiState.update { it.copy(conversations = value) }

    val updateShortcuts = viewModel.shortcutManager
    val systemManager = updateShortcuts.systemManager
    if (systemManager == null) {
      Log.w("ParsAIShortcutManager", "ShortcutManager not available")
    } else {
      try {
        // Newest updatedAt comes first, so with six conversations only four become shortcuts, and
        // with two both do.
        val top4Conversations = value.sortedByDescending { conv -> conv.updatedAt }.take(4)
        val dynamicShortcuts = ArrayList(
          top4Conversations.map { conversation ->
            updateShortcuts.createShortcutInfo(conversation)
          },
        )
        systemManager.setDynamicShortcuts(dynamicShortcuts)
      } catch (e: Exception) {
        Log.e("ParsAIShortcutManager", "Failed to update dynamic shortcuts", e)
      }
    }
  }
}
