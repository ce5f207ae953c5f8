/*
 * Connects the chat screen to the repository and the on-device voice service, and turns their
 * flows and calls into one observable UI state. At start-up, coroutines in init copy the current
 * conversation's messages into both message flows. They also route server and local voice events
 * into message sends or saved voice messages and apply saved voice settings whenever those
 * settings change. Text sends stream chunks into streamingResponse and streamingThinking under a
 * single streamingJob. stopGeneration and createConversation cancel that job. An uploaded image is
 * held in memory until the next streamed send picks it up and clears it.
 */
package com.torsario.parsai.ui

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.data.Attachment
import com.torsario.parsai.data.ChatMessage
import com.torsario.parsai.data.Conversation
import com.torsario.parsai.data.MessageRole
import com.torsario.parsai.data.ParsAIRepository
import com.torsario.parsai.data.PreferencesManager
import com.torsario.parsai.data.sendMessageStream
import com.torsario.parsai.shortcuts.ParsAIShortcutManager
import com.torsario.parsai.voice.ErrorResponse
import com.torsario.parsai.voice.FinalResult
import com.torsario.parsai.voice.FinalTranscript2
import com.torsario.parsai.voice.PartialResult
import com.torsario.parsai.voice.ResponseAudio
import com.torsario.parsai.voice.StartListening
import com.torsario.parsai.voice.VoiceError2
import com.torsario.parsai.voice.VoiceService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Immutable snapshot of the screen. Every change goes through MutableStateFlow.update with copy,
 * so writes from different coroutines replace only the fields they name. isLoading covers text and
 * voice sends, and isGenerating covers image and video generation.
 */
data class ChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val conversations: List<Conversation> = emptyList(),
    val isLoading: Boolean = false,
    val isGenerating: Boolean = false,
    val error: String? = null,
    val currentInput: String = "",
    val imagePrompt: String = "",
    val selectedImageStyle: String? = null,
    val videoPrompt: String = "",
    val isVoiceMode: Boolean = false,
    val pendingAttachments: List<Attachment> = emptyList(),
    val uploadProgress: Float = 0f,
    val isUploading: Boolean = false
)

/**
 * Most calls start a coroutine in viewModelScope and return at once. Results come back only
 * through the state flows, never as return values, except for the shortcut and auto-listen
 * methods.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    internal val repository: ParsAIRepository,
    private val voiceService: VoiceService,
    private val preferencesManager: PreferencesManager,
    internal val shortcutManager: ParsAIShortcutManager
) : ViewModel() {

    /**
     * Writable source for uiState. Its messages field is kept equal to _messages by the collector
     * in init.
     */
    internal val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    /**
     * Held apart from the UI state so regenerateResponse can search the latest list without going
     * through ChatUiState.
     */
    internal val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages.asStateFlow()

    /**
     * These are the repository's and voice service's own flows, passed on as they are so the
     * screen can observe them through this class.
     */
    val voiceConnectionState = repository.voiceConnectionState
    val isRecording = repository.isRecording
    
    val localVoiceState = voiceService.localVoiceState
    val isLocalListening = voiceService.isListening
    val isLocalSpeaking = voiceService.isSpeaking
    val audioAmplitude = voiceService.amplitude
    val isAutoListenEnabled = voiceService.autoListenState
    val isTtsReady = voiceService.ttsReady
    
    val currentConversationId = repository.currentConversationId
    val isOnline = repository.isOnline
    val networkType = repository.networkType
    val connectionQuality = repository.connectionQuality
    val syncState = repository.syncState
    val syncProgress = repository.syncProgress
    val pendingMessageCount = repository.pendingMessageCount

    private val _streamingResponse = MutableStateFlow("")
    val streamingResponse: StateFlow<String> = _streamingResponse.asStateFlow()

    private val _streamingThinking = MutableStateFlow("")
    val streamingThinking: StateFlow<String> = _streamingThinking.asStateFlow()

    private val _streamingMetadata = MutableStateFlow<com.torsario.parsai.data.ReasoningMetadata?>(null)
    val streamingMetadata: StateFlow<com.torsario.parsai.data.ReasoningMetadata?> = _streamingMetadata.asStateFlow()

    private val _useServerVoice = MutableStateFlow(true)
    val useServerVoice: StateFlow<Boolean> = _useServerVoice.asStateFlow()

    /**
     * Only the most recent streamed send is kept here. A new send replaces the reference, so
     * stopGeneration and createConversation cancel only that latest job.
     */
    private var streamingJob: Job? = null
    // Set by ChatScreen while its voice sheet is up: what the shared recognizer hears then is the sheet's.
    internal var voiceSheetOpen = false
    /**
     * The image data set by uploadFile waits here until sendMessageStreaming reads it and sets
     * both fields back to null.
     */
    private var _lastUserMessage: String = ""
    private var _pendingImageData: String? = null
    private var _pendingImageName: String? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous conversation's getMessages collection whenever
            // the id changes, so messages from an old conversation can't overwrite the new one. On
            // a null id, both message lists keep their last values.
            repository.currentConversationId.collectLatest { conversationId ->
                if (conversationId != null) {
                    repository.getMessages(conversationId).collect { msgs ->
                        _messages.value = msgs
                        _uiState.update { it.copy(messages = msgs) }
                    }
                }
            }
        }

        viewModelScope.launch {
            repository.voiceEvents.collect { event ->
                // With no open conversation the utterance opens one "Voice Chat" before any of it is
                // stored, so its transcript and replies all land there.
                if ((event is FinalTranscript2 || event is ResponseAudio) && currentConversationId.value == null) {
                    repository.createConversation("Voice Chat")
                }
                when (event) {
                    is FinalTranscript2 -> {
                        // Only a final transcript is sent for a reply. A non-final one is stored
                        // as a user voice message without being sent.
                        if (event.isFinal) {
                            sendMessageWithLocalTts(event.text)
                        } else {
                            // Add the partial transcription to chat history and display
                            addVoiceMessageToChat(event.text, isUser = true)
                        }
                    }
                    is ResponseAudio -> {
                        // A reply resets the streamed thinking text and metadata.
                        _streamingThinking.value = ""
                        _streamingMetadata.value = null
                        // Add the AI response to chat history and display
                        addVoiceMessageToChat(event.text, isUser = false)
                    }
                    is ErrorResponse -> {
                    }
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            // collectLatest hands each new conversation list to the collector and cancels its work
            // on an older list once a newer one arrives.
            repository.getAllConversations().collectLatest(ConversationShortcutsCollector(this@ChatViewModel))
        }

        viewModelScope.launch {
            // These events come from the local recognizer. A final result becomes a message with a
            // spoken reply, a partial result fills the input field as the user talks, and an error
            // is shown through uiState.error.
            voiceService.events.collect { event ->
                when (event) {
                    is FinalResult -> {
                        if (!voiceSheetOpen) sendMessageWithLocalTts(event.text)
                    }
                    is PartialResult -> {
                        _uiState.update { it.copy(currentInput = event.text) }
                    }
                    is VoiceError2 -> {
                        _uiState.update { it.copy(error = event.message) }
                    }
                    else -> {}
                }
            }
        }

        // Observe server voice preference
        viewModelScope.launch {
            // Each settings emission is applied again in full. For example, ttsSpeed 3.0 is
            // clamped to 2.0. The engine then reads the rate back from voiceService.speechRate,
            // and it is skipped while tts is null. A voice of "default" leaves the current voice
            // selection as it is.
            preferencesManager.settingsFlow.collect { settings ->
                _useServerVoice.value = settings.ttsEnabled
                // Speech rate (clamped to 0.5-2.0), voice and wake word go to the shared voice service.
                voiceService.setSpeechRate(settings.ttsSpeed.coerceIn(0.5f, 2.0f))
                voiceService.tts?.setSpeechRate(voiceService.speechRate)
                if (settings.ttsVoice != "default") voiceService.selectTtsVoice(settings.ttsVoice)
                voiceService.setWakeWordEnabled(settings.voiceActivation, settings.wakeWord.lowercase())
            }
        }
    }

    /**
     * Saves a voice utterance as a message, creating a "Voice Chat" conversation when none is
     * open. The shown list changes only when the repository's getMessages flow, collected in init,
     * emits the saved message.
     */
    private fun addVoiceMessageToChat(text: String, isUser: Boolean) {
        viewModelScope.launch {
            val conversationId = repository.currentConversationId.value 
                ?: repository.createConversation("Voice Chat").id
            
            val role = if (isUser) MessageRole.USER else MessageRole.ASSISTANT
            val message = ChatMessage(
                conversationId = conversationId,
                role = role,
                content = text,
                isVoice = true
            )
            
            repository.saveMessage(message)
            
            if (!isUser) {
                _streamingResponse.value = ""
            }
        }
    }

    /**
     * Used for voice input. Unlike sendMessageStreaming, the whole reply is buffered and never
     * streamed into streamingResponse, then spoken once after the stream completes. An empty reply
     * is not spoken.
     */
    private fun sendMessageWithLocalTts(content: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        _streamingResponse.value = ""

        // Stored in streamingJob so stopGeneration and createConversation can cancel this send as
        // well.
        streamingJob = viewModelScope.launch {
            try {
                val conversationId = repository.currentConversationId.value 
                    ?: repository.createConversation("Voice Chat").id

                val responseBuilder = StringBuilder()
                
                repository.sendMessageStream(conversationId, content).collect { chunk ->
                    responseBuilder.append(chunk)
                }
                
                _uiState.update { it.copy(isLoading = false) }
                _streamingResponse.value = ""
                
                // Speak the complete response using local TTS
                val fullResponse = responseBuilder.toString()
                if (fullResponse.isNotEmpty()) {
                    voiceService.speak(fullResponse)
                }
            } catch (e: CancellationException) {
                // A stop or a new conversation cancels the job and resets the state itself; it is not an error.
                throw e
            } catch (e: Exception) {
                // Any failure other than cancellation ends the loading state and shows the
                // exception message. Nothing is spoken in that case.
                _uiState.update { it.copy(isLoading = false, error = e.message) }
                _streamingResponse.value = ""
            }
        }
    }

    /**
     * The running send is cancelled and the streamed text cleared before the repository switches
     * conversations. The new id then restarts the message collector in init.
     */
    fun createConversation(title: String = "New Chat") {
        viewModelScope.launch {
            _streamingResponse.value = ""
            _messages.value = emptyList()
            streamingJob?.cancel()
            _uiState.update { it.copy(isLoading = false) }
            repository.createConversation(title)
        }
    }

    /**
     * Only the current id changes here. Loading that conversation's messages follows from the
     * collector in init.
     */
    fun selectConversation(conversationId: String) {
        repository.setCurrentConversation(conversationId)
    }

    /**
     * Non-streaming send. It uses the attachments passed in and leaves the pending attachments and
     * image untouched. Success or failure only clears isLoading, and a failure also sets error.
     */
    fun sendMessage(content: String, attachments: List<Attachment>? = null) {
        _uiState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            val conversationId = repository.currentConversationId.value 
                ?: repository.createConversation("New Chat").id

            val result = repository.sendMessage(conversationId, content, attachments)
            
            result.onSuccess {
                _uiState.update { it.copy(isLoading = false) }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * Streams a reply into streamingResponse and streamingThinking. It also takes all pending
     * attachments and any pending image for this one message.
     */
    fun sendMessageStreaming(content: String) {
        _uiState.update { it.copy(isLoading = true, error = null) }
        _streamingResponse.value = ""
        _streamingThinking.value = ""
        _lastUserMessage = content

        // Capture and clear pending image before sending
        val imageData = _pendingImageData
        val attachments = _uiState.value.pendingAttachments
        _pendingImageData = null
        _pendingImageName = null
        clearPendingAttachments()

        streamingJob = viewModelScope.launch {
            try {
                val conversationId = repository.currentConversationId.value 
                    ?: repository.createConversation("New Chat").id

                // Example: the chunks "[THINKING]a", "b" and "c" leave streamingThinking as "a"
                // and streamingResponse as "bc".
                repository.sendMessageStream(conversationId, content, attachments, imageData = imageData).collect { chunk ->
                    // Reasoning arrives with a [THINKING] prefix and is shown apart from the reply.
                    if (chunk.startsWith("[THINKING]")) _streamingThinking.value += chunk.removePrefix("[THINKING]")
                    else _streamingResponse.value += chunk
                }
                
                // streamingResponse is cleared when the stream completes, but streamingThinking is
                // kept. It stays visible until the next streamed send or a server voice reply
                // resets it.
                _uiState.update { it.copy(isLoading = false) }
                _streamingResponse.value = ""
            } catch (e: CancellationException) {
                // A stop (stopGeneration cancels the job, and resets the state itself) is not an error.
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
                _streamingResponse.value = ""
            }
        }
    }

    /**
     * Safe to call with no job running. The null reference and the cleared state then simply stay
     * as they are.
     */
    fun stopGeneration() {
        streamingJob?.cancel()
        streamingJob = null
        _uiState.update { it.copy(isLoading = false) }
        _streamingResponse.value = ""
    }

    /**
     * Returns without doing anything when no conversation is open. Unlike the send methods, it
     * never creates one.
     */
    fun generateImage(prompt: String, style: String = "realistic") {
        val conversationId = repository.currentConversationId.value ?: return
        _uiState.update { it.copy(isGenerating = true, error = null) }

        viewModelScope.launch {
            repository.generateImage(conversationId, prompt, style)
                .onSuccess {
                    _uiState.update { it.copy(isGenerating = false) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isGenerating = false, error = e.message) }
                }
        }
    }

    /**
     * Same rules as generateImage: it needs an open conversation and reports through isGenerating
     * and error.
     */
    fun generateVideo(prompt: String, duration: Int = 5) {
        val conversationId = repository.currentConversationId.value ?: return
        _uiState.update { it.copy(isGenerating = true, error = null) }

        viewModelScope.launch {
            repository.generateVideo(conversationId, prompt, duration)
                .onSuccess {
                    _uiState.update { it.copy(isGenerating = false) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isGenerating = false, error = e.message) }
                }
        }
    }

    /**
     * If the voice link is not already in StartListening, it connects first and waits for the
     * first StartListening state, then waits 100 ms before recording. If that state never arrives,
     * the coroutine stays suspended until viewModelScope is cancelled.
     */
    fun startRecording() {
        android.util.Log.d("ChatViewModel", "startRecording called, state: ${voiceConnectionState.value}")
        if (voiceConnectionState.value !is StartListening) {
            android.util.Log.d("ChatViewModel", "Connecting voice...")
            repository.connectVoice()
            // Wait for connection, then start recording
            viewModelScope.launch {
                val state = voiceConnectionState.first { 
                    android.util.Log.d("ChatViewModel", "Checking state: $it")
                    it is StartListening 
                }
                android.util.Log.d("ChatViewModel", "Connected, state: $state")
                if (state is StartListening) {
                    // Short delay before starting recording
                    kotlinx.coroutines.delay(100)
                    repository.startVoiceRecording()
                }
            }
        } else {
            android.util.Log.d("ChatViewModel", "Voice already connected, starting recording")
            repository.startVoiceRecording()
        }
    }

    fun stopRecording() {
        android.util.Log.d("ChatViewModel", "stopRecording called")
        repository.stopVoiceRecording()
    }

    /**
     * Chooses the action from the repository's isRecording flow, so repeated taps alternate only
     * as fast as that flow changes.
     */
    fun toggleRecording() {
        android.util.Log.d("ChatViewModel", "toggleRecording, currently recording: ${isRecording.value}")
        if (isRecording.value) {
            stopRecording()
        } else {
            startRecording()
        }
    }

    /**
     * Passes the text to the repository's voice channel with the flag set to true.
     */
    fun sendTextWithVoice(text: String) {
        repository.sendTextViaVoice(text, true)
    }

    fun sendVoiceQuery() {
        repository.sendVoiceQuery()
    }

    /**
     * Uses the on-device recognizer, not the server voice link. Its results arrive through the
     * voiceService.events collector in init.
     */
    fun startLocalListening() {
        voiceService.startListening(false)
    }

    fun stopLocalListening() {
        voiceService.stopListening()
    }

    fun speakLocal(text: String) {
        voiceService.speak(text)
    }

    fun connectVoice() {
        repository.connectVoice()
    }

    fun disconnectVoice() {
        repository.disconnectVoice()
    }

    /**
     * The three shortcut calls return the shortcut manager's Boolean result unchanged.
     */
    fun isPinnedShortcutSupported(): Boolean = shortcutManager.isPinnedShortcutSupported()

    fun pinConversationShortcut(conversation: Conversation): Boolean =
        shortcutManager.pinConversationShortcut(conversation)

    fun pinQuickActionShortcut(action: com.torsario.parsai.shortcuts.QuickAction): Boolean =
        shortcutManager.pinQuickActionShortcut(action)

    /**
     * The launcher shortcut is removed before the conversation is deleted from the repository.
     */
    fun deleteConversation(conversationId: String) {
        viewModelScope.launch {
            // Dynamic shortcut sync: Remove from launcher
            shortcutManager.removeConversationShortcut(listOf(conversationId))
            repository.deleteConversation(conversationId)
        }
    }

    /**
     * Reads the current value from autoListenState and returns the new one, so the caller doesn't
     * have to wait for the flow to update.
     */
    fun toggleAutoListen(): Boolean {
        val current = voiceService.autoListenState.value
        val newValue = !current
        voiceService.setAutoListen(newValue)
        return newValue
    }

    fun setAutoListenEnabled(enabled: Boolean) {
        voiceService.setAutoListen(enabled)
    }

    /**
     * Choosing server voice stops local listening and speaking, and choosing local voice
     * disconnects the server link. The choice is not saved here, and the next settings emission
     * sets it back to settings.ttsEnabled.
     */
    fun setUseServerVoice(useServer: Boolean) {
        _useServerVoice.value = useServer
        if (useServer) {
            voiceService.stopListening()
            voiceService.stopSpeaking()
        } else {
            disconnectVoice()
        }
    }

    /**
     * Follows the voice service's own isListening state, not any flag kept in this class.
     */
    fun toggleLocalListening() {
        if (voiceService.isListening.value) {
            voiceService.stopListening()
        } else {
            voiceService.startListening(false)
        }
    }

    fun stopLocalSpeaking() {
        voiceService.stopSpeaking()
    }

    /**
     * The voice is applied at once and then saved. The settings collector applies the saved name
     * again when the change comes back.
     */
    fun setTtsVoice(voiceName: String) {
        voiceService.selectTtsVoice(voiceName)
        viewModelScope.launch {
            preferencesManager.setTtsVoice(voiceName)
        }
    }

    /**
     * Example: a rate of 0.2 is applied as 0.5. The raw rate is what gets saved, and the settings
     * collector clamps it again when it is read back.
     */
    fun setTtsSpeechRate(rate: Float) {
        val clampedRate = rate.coerceIn(0.5f, 2.0f)
        // Update voice service immediately
        voiceService.setSpeechRate(clampedRate)
        // Also update the TTS engine directly for immediate effect
        voiceService.tts?.setSpeechRate(clampedRate)
        // Persist to preferences
        viewModelScope.launch {
            preferencesManager.setTtsSpeed(rate)
        }
    }

    /**
     * The list comes straight from voiceService.getTtsVoices.
     */
    fun getAvailableTtsVoices(): List<android.speech.tts.Voice> {
        // Device TTS voices matching the current TTS language
        return voiceService.getTtsVoices()
    }

    /**
     * Images never go to the server here. They are Base64-encoded without line breaks, kept in
     * memory and listed as a "local:" attachment for the next streamed send. Other file types are
     * uploaded through the repository.
     */
    fun uploadFile(fileBytes: ByteArray, fileName: String, mimeType: String) {
        viewModelScope.launch {
            if (repository.currentConversationId.value == null) {
                repository.createConversation("New Chat")
            }

            // Images are kept locally and sent with the next streamed message
            if (mimeType.startsWith("image/")) {
                val base64Image = Base64.encodeToString(fileBytes, Base64.NO_WRAP)
                _pendingImageData = base64Image
                _pendingImageName = fileName

                val localAttachment = Attachment(
                    type = com.torsario.parsai.data.AttachmentType.IMAGE,
                    uri = "local:$fileName",
                    name = fileName,
                    mimeType = mimeType,
                    size = fileBytes.size.toLong()
                )
                _uiState.update { it.copy(pendingAttachments = it.pendingAttachments + localAttachment) }
                return@launch
            }

            // Try server upload for non-image files
            val conversationId = repository.currentConversationId.value ?: return@launch
            repository.uploadAndAttachFile(conversationId, fileBytes, fileName, mimeType)
                .onSuccess { attachment ->
                    _uiState.update { it.copy(pendingAttachments = it.pendingAttachments + attachment) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = "File upload not supported: ${e.message}") }
                }
        }
    }

    /**
     * Clears only the attachment list. The pending image data is cleared separately in
     * sendMessageStreaming.
     */
    fun clearPendingAttachments() {
        _uiState.update { it.copy(pendingAttachments = emptyList()) }
    }

    fun triggerSync() {
        repository.triggerSync()
    }

    /**
     * Returns the launched Job. The repository's result is not stored anywhere in this class.
     */
    fun getOfflineStats() = viewModelScope.launch {
        repository.getOfflineStats()
    }

    /**
     * Needs an open conversation. It resends the content of the last user message in _messages as
     * a new streamed send, which also takes whatever attachments and image are pending at that
     * moment.
     */
    fun regenerateResponse() {
        val conversationId = repository.currentConversationId.value ?: return
        val lastUserMessage = _messages.value.findLast { it.role == MessageRole.USER }
        if (lastUserMessage != null) {
            sendMessageStreaming(lastUserMessage.content)
        }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Both the repository and the voice service are released when this view model is cleared, and
     * viewModelScope cancels all the collectors started in init.
     */
    override fun onCleared() {
        super.onCleared()
        repository.release()
        voiceService.release()
    }
}
