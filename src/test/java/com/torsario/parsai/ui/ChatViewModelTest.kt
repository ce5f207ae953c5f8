/*
 * Drives ChatViewModel end to end under Robolectric. Each test builds a fresh ChatTestGraph, wraps
 * its repository in a view model, calls the public actions and then polls the view model's
 * StateFlows (messages, uiState, streamingResponse, currentConversationId) with waitUntil until
 * the asynchronous work settles. StubServers is started before every test, and the expected reply
 * texts and media paths assume the answers it gives. Negative checks wrap a short waitUntil in
 * runCatching and pass only when it gives up, which shows that something did not happen within
 * that window.
 */
package com.torsario.parsai.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.data.MessageRole
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.shortcuts.ParsAIShortcutManager
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.voice.StartListening
import com.torsario.parsai.voice.VoiceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chat, history, attachments and offline queue through ChatViewModel, Room and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {
    /**
     * A getter, so every use asks ApplicationProvider for the running test's application rather
     * than keeping one.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, ahead of any view model being built, so the first send already has
     * StubServers started.
     */
    @Before
    fun setUp() = StubServers.start()

    /**
     * Only the repository comes from the graph; voice, preferences and shortcuts are new objects
     * on each call. A test that needs the graph itself, such as its database or its online switch,
     * must keep its own reference, as the offline test does.
     */
    private fun viewModel(graph: ChatTestGraph) =
        ChatViewModel(graph.repository, VoiceService(context), PreferencesManager(context), ParsAIShortcutManager(context))

    @Test
    fun replyIsStreamedWithReasoningAndKept() {
        val vm = viewModel(ChatTestGraph(context))
        vm.sendMessageStreaming("Think about: why do vaccines work")
        // Two messages are the user's prompt and the reply; isLoading must also be false, so the
        // reply is complete and not a partial streamed copy.
        waitUntil { vm.messages.value.size == 2 && !vm.uiState.value.isLoading }
        val reply = vm.messages.value[1]
        assertEquals(MessageRole.ASSISTANT, reply.role)
        // The reasoning is kept inside the stored content, which begins with the thinking block
        // before the answer.
        assertTrue(reply.content.startsWith("<thinking>Reading a"))
        assertTrue(reply.content.contains("You asked: \"Think about: why do vaccines work\""))
        // The order of the sources is asserted exactly; reasoningMetadata must be non-null or the
        // !! throws.
        assertEquals(listOf("vaccines reference", "Think reference", "about reference"), reply.reasoningMetadata!!.sources)
        // The conversation list updates separately from the messages, so its count of 2 is awaited
        // before regenerating.
        waitUntil { vm.uiState.value.conversations.singleOrNull()?.messageCount == 2 }

        // Regenerating appends a new pair instead of replacing the reply: four messages, with the
        // third repeating the first prompt.
        vm.regenerateResponse()
        waitUntil { vm.messages.value.size == 4 && !vm.uiState.value.isLoading }
        assertEquals(vm.messages.value[0].content, vm.messages.value[2].content)
    }

    @Test
    fun stoppingClearsTheStreamedTextAndIsNoError() {
        val vm = viewModel(ChatTestGraph(context))
        vm.sendMessageStreaming("Tell me a long story")
        // Called right after the send, before the main looper runs. The state is then checked
        // without any wait, so stopGeneration must reset isLoading and the streamed text
        // synchronously.
        vm.stopGeneration()
        assertEquals(false, vm.uiState.value.isLoading)
        assertEquals("", vm.streamingResponse.value)
        // The stopped send ends on the main looper without setting an error.
        assertTrue(runCatching { waitUntil(2_000) { vm.uiState.value.error != null } }.isFailure)
    }

    @Test
    fun historyDeleteRemovesConversation() {
        val vm = viewModel(ChatTestGraph(context))
        vm.sendMessageStreaming("Hello there")
        // Waits for both the conversation entry and the reply, so the delete comes only after the
        // send has finished writing.
        waitUntil { vm.uiState.value.conversations.size == 1 && vm.messages.value.size == 2 }
        val id = vm.uiState.value.conversations.single().id
        vm.deleteConversation(id)
        waitUntil { vm.uiState.value.conversations.isEmpty() }
        // Deleting the open conversation also clears the current selection.
        assertEquals(null, vm.currentConversationId.value)
    }

    @Test
    fun fileUploadAndImageAndVideoGeneration() {
        val vm = viewModel(ChatTestGraph(context))
        vm.uploadFile("lab results".toByteArray(), "labs.txt", "text/plain")
        waitUntil { vm.uiState.value.pendingAttachments.isNotEmpty() }
        // The part of the uri after its last dash is not fixed, so only the prefix is compared.
        // For a uri of the form file-labs.txt-X, substringBeforeLast gives file-labs.txt, and the
        // appended dash restores file-labs.txt-.
        assertEquals("file-labs.txt-" , vm.uiState.value.pendingAttachments.single().uri.substringBeforeLast('-') + "-")
        // The uploaded file goes out with the next message and stays on it.
        vm.sendMessageStreaming("Read my labs")
        waitUntil { vm.messages.value.size == 2 && !vm.uiState.value.isLoading }
        // Index 0 is the user's message, which carries the file under its original name.
        assertEquals("labs.txt", vm.messages.value[0].attachments!!.single().name)

        // Runs after the send, so a current conversation exists; without one generateImage does
        // nothing, as generatingWithoutConversationDoesNothing shows.
        vm.generateImage("a red bicycle")
        waitUntil { vm.messages.value.any { it.imageUrls != null } }
        // The expected path is built from the prompt's words joined by dashes plus a fixed suffix.
        assertEquals(listOf("https://image-backend.example/images/a-red-bicycle-realistic.png"),
            vm.messages.value.first { it.imageUrls != null }.imageUrls)

        vm.generateVideo("ocean waves", 8)
        waitUntil { vm.messages.value.any { it.videoUrl != null } }
        // The duration 8 appears in the expected file name as 8s, after the dashed prompt.
        assertEquals("https://image-backend.example/videos/ocean-waves-8s.mp4", vm.messages.value.first { it.videoUrl != null }.videoUrl)
    }

    @Test
    fun liveVoiceUtteranceIsKeptOnceInOneConversation() {
        val vm = viewModel(ChatTestGraph(context))
        vm.connectVoice()
        // connectVoice works asynchronously; its state flow is polled until it reports
        // StartListening before any text is sent.
        waitUntil { vm.voiceConnectionState.value is StartListening }
        vm.sendTextWithVoice("Is aspirin safe in asthma")
        // Three messages: the spoken text, the echo of what was heard and the assistant's answer.
        waitUntil { vm.messages.value.size == 3 && !vm.uiState.value.isLoading }
        // No second copy and no second "Voice Chat" conversation follow.
        assertTrue(runCatching { waitUntil(2_000) { vm.uiState.value.conversations.size > 1 || vm.messages.value.size > 3 } }.isFailure)
        val texts = vm.messages.value.map { it.content }
        // containsAll and any ignore order, so only the presence of each text is checked, not its
        // position.
        assertTrue(texts.containsAll(listOf("Is aspirin safe in asthma", "You said: Is aspirin safe in asthma")))
        assertTrue(texts.any { it.startsWith("You asked: \"Is aspirin safe in asthma\"") })
    }

    @Test
    fun generatingWithoutConversationDoesNothing() {
        val vm = viewModel(ChatTestGraph(context))
        vm.generateImage("a cat")
        // Checked at once with no wait: with no conversation the call returns without starting
        // generation or adding a message.
        assertEquals(false, vm.uiState.value.isGenerating)
        assertTrue(vm.messages.value.isEmpty())
    }

    @Test
    fun offlineMessageIsQueuedSentWhenOnlineAndCached() {
        // online = false makes the graph report no connectivity from the start; keeping graph lets
        // the test read its database and switch it online later.
        val graph = ChatTestGraph(context, online = false)
        val vm = viewModel(graph)
        vm.sendMessageStreaming("What is a fever")
        waitUntil { vm.messages.value.size == 2 }
        // Offline, the reply slot holds a fixed notice instead of an answer.
        assertEquals("[Offline] Message queued. Will be sent when back online.", vm.messages.value[1].content)
        // countPending is a suspend call, so each poll blocks on it with runBlocking; exactly one
        // queued row is expected.
        waitUntil { graph.db.pendingMessageDao().let { dao -> kotlinx.coroutines.runBlocking { dao.countPending() } } == 1 }

        // Going online sends the queued message, and its answer is appended as a third message
        // rather than replacing the notice at index 1.
        graph.setOnline(true)
        waitUntil { vm.messages.value.size == 3 }
        assertTrue(vm.messages.value[2].content.startsWith("You asked: \"What is a fever\""))
        // The queue is drained once the delayed send has gone out.
        waitUntil { kotlinx.coroutines.runBlocking { graph.db.pendingMessageDao().countPending() } == 0 }

        graph.setOnline(false)
        vm.sendMessageStreaming("What is a fever")
        waitUntil { vm.messages.value.size == 5 }
        // The same question is asked offline. The messages are now user, notice, answer, user, and
        // index 4 is served from the cache of the earlier answer; takeIf yields null when the
        // prefix is missing, which fails assertNotNull.
        assertNotNull(vm.messages.value[4].content.takeIf { it.startsWith("[Cached Response]") })
    }

    @Test
    fun newChatDuringAReplyStopsTheSpinner() {
        val vm = viewModel(ChatTestGraph(context))
        vm.sendMessageStreaming("Tell me a long story")
        vm.createConversation()
        // Starting a new chat while the reply streams must end loading within 3 s and leave error
        // null.
        waitUntil(3_000) { !vm.uiState.value.isLoading }
        assertEquals(null, vm.uiState.value.error)
    }
}
