/*
 * Drives ChatViewModel, built with ChatTestGraph's repository, the voice service, preferences and
 * ParsAIShortcutManager, through one conversation's life while watching the platform
 * ShortcutManager that Robolectric keeps. Sending a message creates the conversation, and its
 * dynamic shortcut id is expected to be "conversation_" plus the conversation id. Pinning then
 * puts that same id among the pinned shortcuts. Deleting the conversation empties the dynamic
 * list. The ViewModelStore owns the view model, so tearDown's clear ends whatever it started.
 */
package com.torsario.parsai.shortcuts

import android.app.Application
import android.content.pm.ShortcutManager
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.ui.ChatTestGraph
import com.torsario.parsai.ui.ChatViewModel
import com.torsario.parsai.voice.VoiceService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher shortcuts that follow the chat's conversations, through ChatViewModel as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParsAIShortcutManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val viewModels = ViewModelStore()

    /**
     * The stub servers must be up before the view model sends anything.
     */
    @Before
    fun setUp() = StubServers.start()

    @After
    fun tearDown() = viewModels.clear()

    @Test
    fun recentConversationsBecomeShortcutsThatCanBePinnedAndGoWithTheirConversation() {
        val vm = ChatViewModel(ChatTestGraph(context).repository, VoiceService(context), PreferencesManager(context), ParsAIShortcutManager(context))
        viewModels.put("chat", vm)
        val shortcuts = context.getSystemService(ShortcutManager::class.java)!!
        vm.sendMessageStreaming("Hello there")
        waitUntil { vm.uiState.value.conversations.size == 1 }
        val conversation = vm.uiState.value.conversations.single()
        val id = "conversation_${conversation.id}"
        // Shortcut publishing can lag the conversation list, so this waits for the exact list
        // holding only the new id instead of asserting once.
        waitUntil { shortcuts.dynamicShortcuts.map { it.id } == listOf(id) }

        assertTrue(vm.pinConversationShortcut(conversation))
        assertEquals(listOf(id), shortcuts.pinnedShortcuts.map { it.id })

        vm.deleteConversation(conversation.id)
        waitUntil { shortcuts.dynamicShortcuts.isEmpty() }
    }
}
