package com.torsario.parsai.data

import android.content.Context
import com.torsario.parsai.learning.LearningEngine
import com.torsario.parsai.learning.LearningStats
import com.torsario.parsai.learning.SyncResult
import com.torsario.parsai.offline.CachedResponse
import com.torsario.parsai.offline.ConnectionQuality
import com.torsario.parsai.offline.NetworkType
import com.torsario.parsai.offline.OfflineStats
import com.torsario.parsai.offline.OfflineSyncManager
import com.torsario.parsai.offline.PendingMessageType
import com.torsario.parsai.offline.SyncProgress
import com.torsario.parsai.offline.SyncState
import com.torsario.parsai.voice.LiveVoiceClient
import com.torsario.parsai.voice.VoiceEvent
import com.torsario.parsai.voice.VoiceEvent2
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Repository layer for ParsAI
 *
 * Coordinates between:
 * - AIService (API calls)
 * - ChatMessageDao (Local chat storage)
 * - ConversationDao (Conversation management)
 * - LiveVoiceClient (WebSocket voice)
 * - LearningEngine (Learning data capture + sync)
 * - OfflineSyncManager (Offline support + cache)
 */
@Singleton
class ParsAIRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val aiService: AIService,
    private val parsLiveClient: LiveVoiceClient,
    internal val chatMessageDao: ChatMessageDao,
    private val conversationDao: ConversationDao,
    internal val learningEngine: LearningEngine,
    internal val offlineSyncManager: OfflineSyncManager
) {
    /**
     * SupervisorJob keeps one failed background task from cancelling the voice collector or other
     * launches. IO is used because each task does database or network work.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Current conversation tracking
    internal val _currentConversationId = MutableStateFlow<String?>(null)
    val currentConversationId: StateFlow<String?> = _currentConversationId

    // Voice connection state
    val voiceConnectionState: StateFlow<VoiceEvent> = parsLiveClient.connectionStateFlow
    
    // Voice events
    val voiceEvents: SharedFlow<VoiceEvent2> = parsLiveClient.publicEvents
    
    // Recording state
    val isRecording: StateFlow<Boolean> = parsLiveClient.isRecordingFlow
    
    init {
        // Collect voice events to log them for learning (ChatViewModel stores them in the chat)
        scope.launch {
            // Holds the latest final transcription so the reply that follows can be paired with
            // it. The collection lives for the whole repository lifetime and stops only when
            // release cancels the scope.
            val lastTranscript = Ref.ObjectRef<String>().apply { element = "" }
            parsLiveClient.publicEvents.collect(ParsAIRepositoryCollector<Unit>(lastTranscript, this@ParsAIRepository))
        }
    }

    // ========================================================================
    // OFFLINE STATE
    // ========================================================================

    /** Is device currently online? */
    val isOnline: StateFlow<Boolean> = offlineSyncManager.isOnline

    /** Current network type */
    val networkType: StateFlow<NetworkType> = offlineSyncManager.networkType

    /** Connection quality assessment */
    val connectionQuality: StateFlow<ConnectionQuality> = offlineSyncManager.connectionQuality

    /** Sync state */
    val syncState: StateFlow<SyncState> = offlineSyncManager.syncState

    /** Sync progress (pending, processed, failed) */
    val syncProgress: StateFlow<SyncProgress> = offlineSyncManager.syncProgress

    /** Pending message count */
    val pendingMessageCount: Flow<Int> = offlineSyncManager.pendingCount

    // ========================================================================
    // CONVERSATIONS
    // ========================================================================

    /** Get all conversations as Flow */
    fun getAllConversations(): Flow<List<Conversation>> = conversationDao.getAllConversations()

    /** Get messages for a conversation as Flow */
    fun getMessages(conversationId: String): Flow<List<ChatMessage>> =
        chatMessageDao.getMessagesForConversation(conversationId)

    /** Create a new conversation */
    suspend fun createConversation(title: String = "New Conversation", model: String = "auto"): Conversation {
        val conversation = Conversation(
            title = title,
            model = model
        )
        conversationDao.insert(conversation)
        // Creating a conversation also makes it the target for incoming voice transcriptions and
        // replies.
        _currentConversationId.value = conversation.id
        return conversation
    }

    /** Delete conversation and all messages */
    suspend fun deleteConversation(conversationId: String) {
        // Messages are removed before the conversation row. The current id is cleared afterwards
        // so voice events stop attaching to a deleted conversation.
        chatMessageDao.deleteConversation(conversationId)
        conversationDao.deleteById(conversationId)
        if (_currentConversationId.value == conversationId) {
            _currentConversationId.value = null
        }
    }

    /** Set current active conversation */
    fun setCurrentConversation(conversationId: String) {
        _currentConversationId.value = conversationId
    }

    // ========================================================================
    // TEXT CHAT
    // ========================================================================

    /** Send message and get AI response (non-streaming) */
    suspend fun sendMessage(
        conversationId: String,
        content: String,
        attachments: List<Attachment>? = null
    ): Result<ChatMessage> {
        // Save user message
        val userMessage = ChatMessage(
            conversationId = conversationId,
            role = MessageRole.USER,
            content = content,
            attachments = attachments
        )
        chatMessageDao.insert(userMessage)

        // Check connectivity — offline mode
        if (!isOnline.value) {
            // Try cache first
            val cached = offlineSyncManager.getCachedResponse(content)
            if (cached != null) {
                val cachedMessage = ChatMessage(
                    conversationId = conversationId,
                    role = MessageRole.ASSISTANT,
                    content = "[Cached Response]\n\n${cached.response}"
                )
                chatMessageDao.insert(cachedMessage)
                updateConversationMetadata(conversationId)
                return Result.success(cachedMessage)
            }

            // Queue for later sync
            offlineSyncManager.queueMessage(
                conversationId = conversationId,
                content = content,
                messageType = PendingMessageType.CHAT,
                priority = 0
            )

            // Return offline message
            val offlineMessage = ChatMessage(
                conversationId = conversationId,
                role = MessageRole.ASSISTANT,
                content = "[Offline] Message queued. Will be sent when back online."
            )
            chatMessageDao.insert(offlineMessage)
            updateConversationMetadata(conversationId)
            return Result.success(offlineMessage)
        }

        // Get conversation history
        val history = chatMessageDao.getRecentMessages(conversationId, 20).reversed()

        // Send to AI
        val result = aiService.chat(history)

        // On failure, the Result passes through unchanged and no assistant message is saved. The
        // user message inserted above remains, and metadata is not refreshed on this path.
        return result.map { response ->
            val responseContent = if (response.hasThinking()) {
                "<thinking>${response.thinking}</thinking>\n\n${response.content}"
            } else {
                response.content
            }

            // Save assistant response
            val assistantMessage = ChatMessage(
                conversationId = conversationId,
                role = MessageRole.ASSISTANT,
                content = responseContent
            )
            chatMessageDao.insert(assistantMessage)

            // 🧠 Capture for adaptive learning
            scope.launch {
                SendMessageLearningStep(this@ParsAIRepository, content, response).run()
            }

            // 📦 Cache response for offline use
            scope.launch {
                SendMessageCacheStep(this@ParsAIRepository, content, response).run()
            }

            updateConversationMetadata(conversationId)
            assistantMessage
        }
    }

    // ========================================================================
    // IMAGE GENERATION
    // ========================================================================

    /** Generate an image from text prompt */
    suspend fun generateImage(
        conversationId: String,
        prompt: String,
        style: String = "realistic"
    ): Result<ChatMessage> {
        // Save user message
        val userMessage = ChatMessage(
            conversationId = conversationId,
            role = MessageRole.USER,
            content = "Generate image: $prompt"
        )
        chatMessageDao.insert(userMessage)

        return aiService.generateImage(prompt, style).map { imageUrl ->
            val assistantMessage = ChatMessage(
                conversationId = conversationId,
                role = MessageRole.ASSISTANT,
                content = "Here's the generated image:",
                imageUrls = listOf(imageUrl)
            )
            chatMessageDao.insert(assistantMessage)
            updateConversationMetadata(conversationId)

            // Sync image generation for learning
            scope.launch {
                ImageGenerationLogger(this@ParsAIRepository, prompt, style).log()
            }

            assistantMessage
        }
    }

    // ========================================================================
    // VIDEO GENERATION
    // ========================================================================

    /** Generate a video from text prompt */
    suspend fun generateVideo(
        conversationId: String,
        prompt: String,
        duration: Int = 5
    ): Result<ChatMessage> {
        val userMessage = ChatMessage(
            conversationId = conversationId,
            role = MessageRole.USER,
            content = "Generate video: $prompt"
        )
        chatMessageDao.insert(userMessage)

        return aiService.generateVideo(prompt, duration).map { videoUrl ->
            val assistantMessage = ChatMessage(
                conversationId = conversationId,
                role = MessageRole.ASSISTANT,
                content = "Here's the generated video:",
                videoUrl = videoUrl
            )
            chatMessageDao.insert(assistantMessage)
            updateConversationMetadata(conversationId)
            assistantMessage
        }
    }

    // ========================================================================
    // FILE UPLOAD
    // ========================================================================

    /** Upload file and attach to conversation */
    suspend fun uploadAndAttachFile(
        conversationId: String,
        fileBytes: ByteArray,
        fileName: String,
        mimeType: String
    ): Result<Attachment> {
        return aiService.uploadFile(fileBytes, fileName, mimeType).map { url ->
            Attachment(
                type = getAttachmentType(mimeType),
                uri = url,
                name = fileName,
                mimeType = mimeType,
                size = fileBytes.size.toLong()
            )
        }
    }

    private fun getAttachmentType(mimeType: String): AttachmentType = when {
        mimeType.startsWith("image/") -> AttachmentType.IMAGE
        mimeType.startsWith("video/") -> AttachmentType.VIDEO
        mimeType.startsWith("audio/") -> AttachmentType.AUDIO
        // The order of checks matters. Image, video and audio prefixes win first. Any MIME type
        // containing "document", such as an office word-processing type, becomes DOCUMENT, and
        // everything unmatched falls back to FILE.
        mimeType == "application/pdf" || mimeType.startsWith("text/") ||
        mimeType.contains("document") -> AttachmentType.DOCUMENT
        else -> AttachmentType.FILE
    }

    // ========================================================================
    // VOICE (ParsLive via WebSocket)
    // ========================================================================

    /** Connect to ParsLive voice service */
    fun connectVoice(domain: String = "general", extendedMode: Boolean = true, language: String = "en") {
        parsLiveClient.connect(domain, language, extendedMode)
    }

    /** Disconnect from ParsLive */
    fun disconnectVoice() = parsLiveClient.disconnect()

    /** Start recording voice */
    fun startVoiceRecording() = parsLiveClient.startRecording()

    /** Stop recording voice */
    fun stopVoiceRecording() = parsLiveClient.stopRecording()

    /** Send text query via ParsLive */
    fun sendTextViaVoice(text: String, speakResponse: Boolean = true) {
        parsLiveClient.sendTextQuery(text, speakResponse)
    }

    /** Send voice query via ParsLive (when done recording) */
    fun sendVoiceQuery() {
        // Stopping the recording is what submits the query. If nothing is recording, this does
        // nothing.
        if (parsLiveClient.isRecording.value) {
            parsLiveClient.stopRecording()
        }
    }

    /** Clear voice conversation history */
    fun clearVoiceHistory() {
        val data = JSONObject().apply {
            put("type", "clear_history")
        }
        // The safe call means the clear request is silently dropped when no socket is open. No
        // local history is touched.
        parsLiveClient.webSocket?.send(data.toString())
    }

    /** Clear local voice audio buffer */
    fun clearVoiceBuffer() {
        parsLiveClient.audioBuffer.reset()
    }

    // ========================================================================
    // MODEL MANAGEMENT
    // ========================================================================

    /** Get available AI models */
    suspend fun getAvailableModels(): Result<List<AIModel>> = aiService.getModels()

    // ========================================================================
    // ADAPTIVE LEARNING
    // ========================================================================

    /** Get adaptive learning statistics */
    fun getLearningStats(): StateFlow<LearningStats> = learningEngine.stats

    /**
     * Sync learning data with the server.
     */
    suspend fun syncLearning(serverUrl: String): SyncResult =
        learningEngine.syncWithServer(serverUrl)

    // ========================================================================
    // OFFLINE SUPPORT
    // ========================================================================

    /** Get offline cache statistics */
    suspend fun getOfflineStats(): OfflineStats = offlineSyncManager.getStats()

    /** Get cached responses */
    suspend fun getCachedResponses(limit: Int = 20): List<CachedResponse> =
        offlineSyncManager.getCachedResponses(limit)

    /** Force immediate sync of offline items */
    fun triggerSync() {
        offlineSyncManager.startSync()
    }

    // ========================================================================
    // HELPERS
    // ========================================================================

    /** Save a prepared message and refresh conversation metadata */
    suspend fun saveMessage(message: ChatMessage) {
        chatMessageDao.insert(message)
        updateConversationMetadata(message.conversationId)
    }

    /** Save message helper */
    internal suspend fun saveMessage(
        conversationId: String,
        content: String,
        role: MessageRole,
        isVoice: Boolean = false
    ) {
        val message = ChatMessage(
            conversationId = conversationId,
            role = role,
            content = content,
            isVoice = isVoice
        )
        chatMessageDao.insert(message)
        updateConversationMetadata(conversationId)
    }

    /** Update conversation updatedAt and messageCount */
    internal suspend fun updateConversationMetadata(conversationId: String) {
        // A missing conversation (for example, one deleted while a reply was in flight) skips the
        // metadata update but still refreshes widgets.
        val conversation = conversationDao.getConversation(conversationId) ?: run {
            updateWidgets()
            return
        }
        // The count is recomputed from the message table rather than incremented, so repeated
        // calls stay correct. Cached and offline placeholder messages are included in it.
        val count = chatMessageDao.getMessageCount(conversationId)
        conversationDao.update(
            conversation.copy(
                updatedAt = System.currentTimeMillis(),
                messageCount = count
            )
        )
        updateWidgets()
    }

    /**
     * This is called after every metadata refresh, including when the conversation is missing, so
     * it forms a single hook point.
     */
    private fun updateWidgets() {
        // Intentionally a no-op
    }

    /** Release all resources */
    fun release() {
        parsLiveClient.release()
        // Release learning engine
        learningEngine.release()
        // Release offline sync manager
        offlineSyncManager.release()
        // The scope is cancelled last, so pending learning and cache launches and the voice
        // collector stop after the clients are released. The repository cannot launch work after
        // this.
        scope.coroutineContext.cancel()
    }
}
