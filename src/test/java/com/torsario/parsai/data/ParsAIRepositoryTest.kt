/*
 * Drives ParsAIRepository end to end under Robolectric, each test building a fresh ChatTestGraph
 * whose repository, Room database, sync manager and AI service work together against the stub
 * servers started before every test. Chat tests send a message, collect the whole stream, then
 * read the stored conversation back through getMessages and getAllConversations. Offline tests
 * switch the graph's online flag to queue a message, flush it, fill the response cache and answer
 * from it. The last three tests call Converters and ReasoningParser directly to check that
 * reasoning metadata survives being stored as a string.
 */
package com.torsario.parsai.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installAiStub
import com.torsario.parsai.stubs.json
import com.torsario.parsai.ui.ChatTestGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger

/** Chat, history, attachments, models and the offline path through ParsAIRepository, Room and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParsAIRepositoryTest {
    /**
     * A getter, not a stored value, so each access returns the application Robolectric set up for
     * the running test.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test so each backend host answers; the retry test reroutes the AI host and
     * puts the normal route back itself.
     */
    @Before
    fun setUp() = StubServers.start()

    @Test
    fun streamedReplyIsKeptWithReasoningAndSources() = runBlocking {
        val repo = ChatTestGraph(context).repository
        val id = repo.createConversation().id
        // toList waits for the stream to finish, and the assertions below rely on the reply being
        // stored by then.
        val chunks = repo.sendMessageStream(id, "Think about: why do vaccines work").toList()
        // Reasoning is streamed ahead of the answer text, marked by this prefix on the first
        // chunk.
        assertTrue(chunks.first().startsWith("[THINKING]"))
        val messages = repo.getMessages(id).first()
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), messages.map { it.role })
        assertTrue(messages[1].content.startsWith("<thinking>Reading a"))
        assertTrue(messages[1].content.contains("You asked: \"Think about: why do vaccines work\""))
        // Read back from the stored reasoningMetadata, so this also checks that the source list
        // survives the Room converters in order.
        assertEquals(listOf("vaccines reference", "Think reference", "about reference"), messages[1].reasoningMetadata!!.sources)
        // One user message plus one assistant reply gives the count of 2 on the only conversation.
        assertEquals(2, repo.getAllConversations().first().single().messageCount)
        // A follow-up is answered as itself, not as the conversation's first question.
        repo.sendMessageStream(id, "Is aspirin safe in asthma").toList()
        assertTrue(repo.getMessages(id).first().last().content.startsWith("You asked: \"Is aspirin safe in asthma\""))
    }

    @Test
    fun historyListsAndDeletesConversations() = runBlocking {
        val repo = ChatTestGraph(context).repository
        val first = repo.createConversation("First")
        repo.createConversation("Second")
        assertEquals(setOf("First", "Second"), repo.getAllConversations().first().map { it.title }.toSet())
        // Made current first, so the last assertion can show that deleting a conversation also
        // clears currentConversationId.
        repo.setCurrentConversation(first.id)
        repo.deleteConversation(first.id)
        assertEquals(listOf("Second"), repo.getAllConversations().first().map { it.title })
        assertEquals(null, repo.currentConversationId.value)
    }

    @Test
    fun uploadedFileAndGeneratedMedia() = runBlocking {
        val repo = ChatTestGraph(context).repository
        val id = repo.createConversation().id
        // getOrThrow turns a failed upload into a test failure carrying its cause; a text/plain
        // file must come back typed as a document.
        val attachment = repo.uploadAndAttachFile(id, "lab results".toByteArray(), "labs.txt", "text/plain").getOrThrow()
        assertEquals(AttachmentType.DOCUMENT, attachment.type)
        assertTrue(attachment.uri.contains("labs.txt"))
        val image = repo.generateImage(id, "a red bicycle").getOrThrow()
        assertEquals(listOf("https://image-backend.example/images/a-red-bicycle-realistic.png"), image.imageUrls)
        // The 8-second length appears as "8s" in the expected video URL.
        val video = repo.generateVideo(id, "ocean waves", 8).getOrThrow()
        assertEquals("https://image-backend.example/videos/ocean-waves-8s.mp4", video.videoUrl)
    }

    @Test
    fun backendModelsAreListed() = runBlocking {
        val models = ChatTestGraph(context).repository.getAvailableModels().getOrThrow()
        assertTrue(models.isNotEmpty())
    }

    @Test
    fun offlineMessageIsQueuedThenAnsweredFromTheCache() = runBlocking {
        // online = false makes sending queue the message in Room instead of calling the backend.
        val graph = ChatTestGraph(context, online = false)
        val repo = graph.repository
        val id = repo.createConversation().id
        assertEquals(listOf("[Offline] Message queued. Will be sent when back online."), repo.sendMessageStream(id, "What is a fever").toList())
        assertEquals(1, graph.db.pendingMessageDao().countPending())

        // Going online lets the queued message go out; sending the same question again makes a
        // reply that is cached in the background, hence the polling below.
        graph.setOnline(true)
        repo.sendMessageStream(id, "What is a fever").toList()
        com.torsario.parsai.ai.waitUntil { runBlocking { repo.getCachedResponses().isNotEmpty() } }

        graph.setOnline(false)
        // Offline again, the same question is answered from the cache as one single chunk.
        val cached = repo.sendMessageStream(id, "What is a fever").toList().single()
        assertTrue(cached.startsWith("[Cached Response]\n\nYou asked: \"What is a fever\""))
    }

    @Test
    fun offlineAnswerComesFromAStarredCachedRowPastItsExpiry() = runBlocking {
        val graph = ChatTestGraph(context, online = false)
        val repo = graph.repository
        // Seeds the cache through the sync manager, then rewrites that row as starred and expired
        // one second ago, so the answer below can only come from a starred row past its expiry.
        graph.syncManager.cacheResponse("Is a rash contagious", "Starred answer")
        val row = repo.getCachedResponses().single()
        graph.db.cachedResponseDao().insert(row.copy(expiresAt = System.currentTimeMillis() - 1000, isStarred = true))

        val id = repo.createConversation().id
        assertEquals(listOf("[Cached Response]\n\nStarred answer"), repo.sendMessageStream(id, "Is a rash contagious").toList())
    }

    @Test
    fun queuedMessageWhoseRequestFailsIsRetriedUpToItsLimit() = runBlocking {
        val graph = ChatTestGraph(context, online = false)
        val repo = graph.repository
        // Queued while still offline, before the AI host is rerouted to fail.
        repo.sendMessageStream(repo.createConversation().id, "What is a rash").toList()
        val requests = AtomicInteger()
        // From here every request to the AI host is counted and answered with 503.
        StubServers.route("ai-backend.example") { requests.incrementAndGet(); json("""{"error":"overloaded"}""", 503) }
        try {
            graph.setOnline(true)
            // Reads status and retry_count of the first row by raw SQL; this test queues exactly
            // one message.
            val row = {
                graph.db.openHelper.readableDatabase.query("SELECT status, retry_count FROM pending_messages")
                    .use { it.moveToFirst(); it.getString(0) to it.getInt(1) }
            }
            // Polled, since the sends and retries run in the background after going online.
            com.torsario.parsai.ai.waitUntil { row().first == "FAILED" }
            // The first request and its three retries, after which the message stays FAILED.
            assertEquals("FAILED" to 3, row())
            assertEquals(4, requests.get())
        } finally {
            // In finally so the AI host gets its normal replies back even when an assertion above
            // fails.
            installAiStub()
        }
    }

    @Test
    fun firstChunkOfTheAnswerStreamIsTaken() = runBlocking {
        val messages = listOf(ChatMessage(conversationId = "c-1", role = MessageRole.USER, content = "What is a fever"))
        // Taken on the stream's own dispatcher, the stream runs in the collector's coroutine, so the stop
        // first() throws from emit passes through the stream's read loop; that must not become an error.
        val first = withContext(Dispatchers.IO) { ChatTestGraph(context).aiService.chatStream(messages).first() }
        assertEquals("You ", first.content)
    }

    @Test
    fun reasoningStepsKeepSemicolonsAndBarsThroughTheConverter() {
        // Descriptions hold semicolons and bars, and the second step has a null confidence, so the
        // round trip must keep every field of each step unchanged.
        val chain = listOf(
            ReasoningStep(1, "Check the pulse; then the pressure", 80),
            ReasoningStep(2, "Weigh risk | benefit; then decide", null)
        )
        val converters = Converters()
        val stored = converters.fromReasoningMetadata(ReasoningMetadata(confidence = 70, reasoningChain = chain))
        assertEquals(chain, converters.toReasoningMetadata(stored)!!.reasoningChain)
    }

    @Test
    fun aSourceHoldingACommaIsReadBackWhole() {
        val sources = listOf("Smith J, Lee K. Sepsis care. NEJM 2021", "CDC")
        val converters = Converters()
        val stored = converters.fromReasoningMetadata(ReasoningMetadata(confidence = 70, sources = sources))
        assertEquals(sources, converters.toReasoningMetadata(stored)!!.sources)
        // A stored value with the plain comma-separated source list is still split into two
        // sources, while the encoded list above keeps a comma inside a single source.
        assertEquals(listOf("WHO", "CDC"), converters.toReasoningMetadata("70::::::GENERAL:::WHO,CDC:::::::::-1")!!.sources)
    }

    @Test
    fun everyUnnumberedThinkingLineIsAReasoningStep() {
        // The lines in the thinking tag carry no numbers, yet each must become its own step, in
        // order.
        val metadata = ReasoningParser.extractFromResponse(
            "<thinking>Check the symptoms\nWeigh the likely causes\nPick the safest test</thinking>Confidence: 80%"
        )!!
        assertEquals(listOf("Check the symptoms", "Weigh the likely causes", "Pick the safest test"),
            metadata.reasoningChain.map { it.description })
    }
}
