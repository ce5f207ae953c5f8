/*
 * Holds the state behind an AI chat and clinical-assistant screen and fills it from an
 * AIRepository. Each public action launches in viewModelScope. Streaming actions (chat, medical
 * question, code completion, clinical note, post-visit summary) reset the shared _currentResponse,
 * cancel any earlier streamingJob and then collect StreamChunk values, appending Content text as
 * it arrives. At the end of its stream each of these actions copies the text into messages or into
 * its own AIUiState field. Drug, dosage and coding lookups instead await a single Result and set
 * one field of uiState. Call setMedicalContext before the context-aware calls: the context is read
 * when each request starts.
 */
package com.torsario.parsai.ai

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for AI chat functionality.
 *
 * Provides streaming AI responses with medical context.
 */
@HiltViewModel
class AIViewModel @Inject constructor(
    private val aiRepository: AIRepository
) : ViewModel() {

    companion object {
        private const val TAG = "AIViewModel"
    }

    // UI state
    private val _uiState = MutableStateFlow(AIUiState())
    /**
     * Every writer replaces this snapshot through copy, so fields it does not name, such as
     * suggestions or a pending error, carry over from the previous state. viewModelScope runs on
     * the main dispatcher, so these read-copy-write steps do not interleave.
     */
    val uiState: StateFlow<AIUiState> = _uiState.asStateFlow()

    // Chat messages
    private val _messages = MutableStateFlow<List<AIChatMessage>>(emptyList())
    /**
     * The whole list is passed to streamChat, so each chat request carries the full conversation.
     * Assistant replies enter it only through finishResponse or askMedicalQuestion.
     */
    val messages: StateFlow<List<AIChatMessage>> = _messages.asStateFlow()

    // Current streaming response
    private val _currentResponse = MutableStateFlow("")
    /**
     * All five streaming operations share this one buffer. Each clears it when it starts and
     * appends to it chunk by chunk, so a second operation overwrites the text of the first.
     */
    val currentResponse: StateFlow<String> = _currentResponse.asStateFlow()

    // Thinking content
    private val _thinkingContent = MutableStateFlow("")
    /**
     * Only sendMessage writes this value. The other streaming operations leave whatever thinking
     * text was last shown.
     */
    val thinkingContent: StateFlow<String> = _thinkingContent.asStateFlow()

    // Medical context for AI
    private val _medicalContext = MutableStateFlow<PatientContext?>(null)
    /**
     * Null means requests go out without patient context. The value is read once when a request
     * starts, so a change during a stream affects only later requests.
     */
    val medicalContext: StateFlow<PatientContext?> = _medicalContext.asStateFlow()

    // Connection state
    val isConnected = aiRepository.isConnected
    val currentModel = aiRepository.currentModel
    val availableModels = aiRepository.availableModels

    /**
     * Refers to the inner child coroutine that collects the stream, not to the outer launch, so
     * cancelling it stops collection.
     */
    private var streamingJob: Job? = null

    // ═══════════════════════════════════════════════════════════════════════
    //  CHAT OPERATIONS
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Send a message and get streaming AI response.
     */
    fun sendMessage(message: String) {
        // Blank or whitespace-only input returns before any state change, so a stream that is
        // still running is not cancelled.
        if (message.isBlank()) return

        viewModelScope.launch {
            // Add user message to chat
            val userMessage = AIChatMessage(
                ChatRole.USER,
                message
            )
            // The user message is appended before streamChat reads _messages.value, so the request
            // includes the new question.
            _messages.value = _messages.value + userMessage

            // Classify query type
            val queryType = AIQueryClassifier.classify(message)
            // The classified type is stored so the UI can show it. askMedicalQuestion always sets
            // INFO instead.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isStreaming = true,
                queryType = queryType,
                error = null
            )
            _currentResponse.value = ""
            _thinkingContent.value = ""

            // Any previous stream is cancelled before the new job replaces it, so only one stream
            // appends to _currentResponse and the latest one can always be cancelled.
            streamingJob?.cancel()
            // The inner launch is a child of the outer coroutine, so the outer one completes only
            // when streaming ends.
            streamingJob = launch {
                try {
                    aiRepository.streamChat(_messages.value, _medicalContext.value)
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Content -> {
                                    // Content chunks are concatenated: "Hel" followed by "lo"
                                    // yields "Hello".
                                    _currentResponse.value += chunk.text
                                }
                                is StreamChunk.Thinking -> {
                                    // Thinking chunks replace the value rather than append, so
                                    // each one is shown as the complete thinking text.
                                    _thinkingContent.value = chunk.text
                                }
                                is StreamChunk.Done -> {
                                    // Only a Done chunk moves the text into messages and clears
                                    // the loading flags. If the flow completes without Done, the
                                    // flags stay true.
                                    finishResponse()
                                }
                                is StreamChunk.Error -> {
                                    // An Error chunk records the message and clears the flags but
                                    // does not end collection. Content chunks that follow are
                                    // still appended.
                                    _uiState.value = _uiState.value.copy(
                                        error = chunk.message,
                                        isLoading = false,
                                        isStreaming = false
                                    )
                                }
                            }
                        }
                } catch (e: CancellationException) {
                    // Cancelling streamingJob throws CancellationException inside collect. It is
                    // rethrown, so a user cancel does not surface as an error message in uiState.
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Streaming error: ${e.message}", e)
                    // Falls back to "Streaming failed" when the exception has no message, so error
                    // is non-null here.
                    _uiState.value = _uiState.value.copy(
                        error = e.message ?: "Streaming failed",
                        isLoading = false,
                        isStreaming = false
                    )
                }
            }
        }
    }

    /**
     * Ask a medical question.
     */
    fun askMedicalQuestion(
        question: String,
        queryType: String? = null
    ) {
        viewModelScope.launch {
            // Sets queryType in uiState to AIQueryType.INFO. The string queryType argument goes
            // only to the repository.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isStreaming = true,
                queryType = AIQueryType.INFO,
                error = null
            )
            _currentResponse.value = ""

            streamingJob?.cancel()
            streamingJob = launch {
                try {
                    // Sends only the question and context; the chat history in _messages is not
                    // included.
                    aiRepository.streamMedicalQuery(
                        query = question,
                        patientContext = _medicalContext.value,
                        queryType = queryType
                    )
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Content -> {
                                    _currentResponse.value += chunk.text
                                }
                                is StreamChunk.Error -> {
                                    _uiState.value = _uiState.value.copy(
                                        error = chunk.message,
                                        isLoading = false,
                                        isStreaming = false
                                    )
                                }
                                else -> {}
                            }
                        }

                    // Add as message to history
                    val userMsg = AIChatMessage(
                        ChatRole.USER,
                        question
                    )
                    // Runs after the flow completes normally, even if an Error chunk arrived. The
                    // assistant text may then be partial or empty.
                    val assistantMsg = AIChatMessage(
                        ChatRole.ASSISTANT,
                        _currentResponse.value
                    )
                    // Building a new list makes the StateFlow emit. Two messages are added in one
                    // step, so observers never see the question without its answer.
                    _messages.value = _messages.value + userMsg + assistantMsg
                    // An error set by an Error chunk survives this copy, because only the two
                    // flags are named.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isStreaming = false
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Medical query error: ${e.message}", e)
                    // e.message may be null. Unlike sendMessage, there is no fallback here, so
                    // error can remain null after a failure.
                    _uiState.value = _uiState.value.copy(
                        error = e.message,
                        isLoading = false,
                        isStreaming = false
                    )
                }
            }
        }
    }

    /**
     * Code completion.
     */
    fun codeComplete(code: String, language: String = "kotlin") {
        viewModelScope.launch {
            // queryType is left as it was and thinking content is not cleared.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isStreaming = true,
                error = null
            )
            _currentResponse.value = ""

            streamingJob?.cancel()
            streamingJob = launch {
                try {
                    // Neither medical context nor chat history is sent, only the code and the
                    // language, which defaults to "kotlin".
                    aiRepository.streamCodeCompletion(
                        code = code,
                        language = language
                    )
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Content -> {
                                    _currentResponse.value += chunk.text
                                }
                                is StreamChunk.Error -> {
                                    _uiState.value = _uiState.value.copy(
                                        error = chunk.message,
                                        isLoading = false,
                                        isStreaming = false
                                    )
                                }
                                else -> {}
                            }
                        }

                    // The finished text goes into codeCompletion and also remains in
                    // currentResponse until the next operation clears it.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isStreaming = false,
                        codeCompletion = _currentResponse.value
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Code completion error: ${e.message}", e)
                    _uiState.value = _uiState.value.copy(
                        error = e.message,
                        isLoading = false,
                        isStreaming = false
                    )
                }
            }
        }
    }

    /**
     * Generate clinical note from transcript.
     */
    fun generateClinicalNote(transcript: String, noteType: String = "SOAP") {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isStreaming = true,
                error = null
            )
            _currentResponse.value = ""

            streamingJob?.cancel()
            streamingJob = launch {
                try {
                    // Passes the current patient context along with the transcript. noteType
                    // defaults to "SOAP".
                    aiRepository.generateClinicalNote(
                        transcript = transcript,
                        noteType = noteType,
                        patientContext = _medicalContext.value
                    )
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Content -> {
                                    _currentResponse.value += chunk.text
                                }
                                is StreamChunk.Error -> {
                                    _uiState.value = _uiState.value.copy(
                                        error = chunk.message,
                                        isLoading = false,
                                        isStreaming = false
                                    )
                                }
                                else -> {}
                            }
                        }

                    // The result is stored in generatedNote; it is not added to messages.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isStreaming = false,
                        generatedNote = _currentResponse.value
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Note generation error: ${e.message}", e)
                    _uiState.value = _uiState.value.copy(
                        error = e.message,
                        isLoading = false,
                        isStreaming = false
                    )
                }
            }
        }
    }

    /**
     * Generate post-visit summary.
     */
    fun generatePostVisitSummary(encounterNotes: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                isStreaming = true,
                error = null
            )
            _currentResponse.value = ""

            streamingJob?.cancel()
            streamingJob = launch {
                try {
                    // Builds a separate two-message conversation: a fixed system instruction plus
                    // the notes as the user turn. Neither _messages nor _medicalContext is used.
                    val summaryMessages = listOf(
                        AIChatMessage(
                            ChatRole.SYSTEM,
                            "Generate a patient-friendly post-visit summary.\nInclude: diagnosis explanation, treatment plan, medications, follow-up instructions.\nUse simple language appropriate for patient understanding."
                        ),
                        AIChatMessage(
                            ChatRole.USER,
                            "Notes:\n$encounterNotes"
                        )
                    )

                    // Requests the model named "llama3.2" directly, so the choice made through
                    // setModel does not apply here.
                    aiRepository.streamChatWithModel(
                        summaryMessages,
                        "llama3.2"
                    )
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Content -> {
                                    _currentResponse.value += chunk.text
                                }
                                is StreamChunk.Error -> {
                                    _uiState.value = _uiState.value.copy(
                                        error = chunk.message,
                                        isLoading = false,
                                        isStreaming = false
                                    )
                                }
                                else -> {}
                            }
                        }

                    // The result is stored in postVisitSummary; it is not added to messages.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isStreaming = false,
                        postVisitSummary = _currentResponse.value
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Summary generation error: ${e.message}", e)
                    _uiState.value = _uiState.value.copy(
                        error = e.message,
                        isLoading = false,
                        isStreaming = false
                    )
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  DRUG & DOSAGE OPERATIONS
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Check drug interactions.
     */
    fun checkDrugInteractions(medications: List<String>) {
        viewModelScope.launch {
            // This call does not touch streamingJob or isStreaming, so it can run while a stream
            // is active. Whichever finishes first clears the shared isLoading.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            // Suspends until the repository returns a Result. Exactly one of onSuccess or
            // onFailure below then updates uiState.
            val result = aiRepository.checkDrugInteractions(medications)
            result.onSuccess { interactions ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    drugInteractions = interactions
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Calculate dosage.
     */
    fun calculateDosage(
        medication: String,
        weight: Float,
        age: Int,
        renalFunction: Float? = null
    ) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            // weight is passed as weightKg. renalFunction stays null when the caller does not
            // supply it.
            val result = aiRepository.calculateDosage(
                medication = medication,
                weightKg = weight,
                age = age,
                renalFunction = renalFunction
            )
            result.onSuccess { recommendation ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    dosageRecommendation = recommendation
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Get ICD-10 code suggestions.
     */
    fun suggestICD10(description: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            // The second argument is fixed at 5 for every description.
            val result = aiRepository.suggestICD10Codes(description, 5)
            result.onSuccess { codes ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    icdSuggestions = codes
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Get CPT coding suggestions.
     */
    fun suggestCPT(procedure: String, emLevel: String? = null) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null
            )
            // emLevel is forwarded as given, including null.
            val result = aiRepository.suggestCPTCodes(procedure, emLevel)
            result.onSuccess { codes ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    cptSuggestions = codes
                )
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message
                )
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    //  UTILITY
    // ═══════════════════════════════════════════════════════════════════════

    /** Set medical context for AI queries */
    fun setMedicalContext(context: PatientContext?) {
        // Only requests started after this call see the new context; running streams keep the
        // value they read.
        _medicalContext.value = context
    }

    /** Set model preference */
    fun setModel(model: String) {
        // Writes the repository's selectedModel directly. The ViewModel keeps no copy of its own.
        aiRepository.selectedModel.value = model
    }

    /** Check connection to AI server */
    fun checkConnection() {
        viewModelScope.launch {
            // Only a failed check is reported. A successful check does not clear an earlier error.
            val connected = aiRepository.checkConnection()
            if (!connected) {
                _uiState.value = _uiState.value.copy(
                    error = "Unable to connect to AI server"
                )
            }
        }
    }

    /** Refresh available models list */
    fun refreshModels() {
        viewModelScope.launch {
            // The refreshed list reaches the UI through availableModels, not through uiState.
            aiRepository.refreshModels()
        }
    }

    /** Clear chat history */
    fun clearChat() {
        // Cancels the stream first so a running collector does not append to the buffers after
        // they are cleared.
        cancelStreaming()
        _messages.value = emptyList()
        _currentResponse.value = ""
        _thinkingContent.value = ""
        // A fresh AIUiState drops every field, including the error, suggestions, notes and
        // summaries.
        _uiState.value = AIUiState()
    }

    /** Clear error state */
    fun clearError() {
        // Only the error is cleared; results and loading flags are kept.
        _uiState.value = _uiState.value.copy(error = null)
    }

    /** Cancel current streaming response */
    fun cancelStreaming() {
        // Cancellation is cooperative. The streaming coroutine rethrows the cancellation, so it
        // does not write an error into uiState after these flags are reset.
        streamingJob?.cancel()
        // Clearing the reference makes a later cancel a no-op rather than a second cancel of a
        // finished job.
        streamingJob = null
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            isStreaming = false
        )
    }

    /** Finish streaming response and update messages */
    private fun finishResponse() {
        // Blank text, whether empty or whitespace only, is not added to history, but the flags are
        // still cleared below.
        val responseContent = _currentResponse.value
        if (responseContent.isNotBlank()) {
            val assistantMessage = AIChatMessage(
                ChatRole.ASSISTANT,
                responseContent
            )
            // Appending creates a new list, so the StateFlow sees an unequal value and emits it.
            _messages.value = _messages.value + assistantMessage
        }

        _uiState.value = _uiState.value.copy(
            isLoading = false,
            isStreaming = false
        )
    }

    /**
     * Calls cancelStreaming so the stream's job is cancelled and the loading flags are reset when
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelStreaming()
    }
}
