/*
 * Merges three voice back ends (a repository connection, a live streaming client and a local
 * speech service) into one observable VoiceUiState, and adds two hot streams for voice events and
 * parsed commands. During init it starts the local service, registers a playback listener and
 * launches collectors on the back ends' flows in viewModelScope. Each collector writes into the
 * shared state through atomic update calls, so fields such as isSpeaking and connectionState take
 * whichever value was written last. User actions read the current state (permission, interaction
 * mode, selected voice) and send work to the back end that the repository's connection state and
 * the mode select.
 */
package com.torsario.parsai.voice

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsario.parsai.audio.AudioPlayerService
import com.torsario.parsai.audio.AudioPlayerService.PlaybackState
import com.torsario.parsai.medical.Patient2

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the voice assistant UI.
 *
 * Exposes the UI state and streams of voice events and recognized commands.
 */
@HiltViewModel
class VoiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val voiceRepository: VoiceRepository,
    private val voiceService: VoiceService,
    private val parsLiveClient: LiveVoiceClient,
    private val audioPlayerService: AudioPlayerService
) : ViewModel() {

    companion object {
        private const val TAG = "VoiceViewModel"
    }

    // ==================== UI State ====================
    private val _uiState = MutableStateFlow(
        VoiceUiState(
            Disconnected.INSTANCE, false, false, false, false, "", "", 0f, TtsVoice.JENNY,
            VoiceInteractionMode.PUSH_TO_TALK, false, true, false, null, null, null, VoiceStats()
        )
    )
    val uiState: StateFlow<VoiceUiState> = _uiState.asStateFlow()

    // ==================== Events ====================
    private val _voiceEvents = MutableSharedFlow<TtsEvent2>(extraBufferCapacity = 50)
    val voiceEvents: SharedFlow<TtsEvent2> = _voiceEvents.asSharedFlow()

    /**
     * Commands emitted before the UI subscribes are not replayed; up to 10 can wait for a slow
     * collector.
     */
    private val _commandEvents = MutableSharedFlow<VoiceIntent>(extraBufferCapacity = 10)
    val commandEvents: SharedFlow<VoiceIntent> = _commandEvents.asSharedFlow()

    // ==================== Initialization ====================
    init {
        // The local service starts before any collector is attached; checkPermissions runs last
        // and synchronously, so the grant status is in the state when init returns.
        initializeVoiceServices()
        observeVoiceRepository()
        observeParsLiveClient()
        observeVoiceService()
        checkPermissions()
    }

    private fun checkPermissions() {
        val hasPermission = ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        
        // The grant is read only once here; later changes reach the state only through
        // updatePermissionStatus.
        _uiState.update { it.copy(hasRecordPermission = hasPermission) }
    }

    private fun initializeVoiceServices() {
        voiceService.start()

        // Observe audio player state
        audioPlayerService.setStateListener { state ->
            _uiState.update {
                it.copy(isSpeaking = state == PlaybackState.PLAYING)
            }
        }
    }

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends, and a single
     * coroutine would never reach the second flow.
     */
    private fun observeVoiceRepository() {
        viewModelScope.launch {
            // observeParsLiveClient also writes connectionState, so the last emission from either
            // source decides what the UI shows.
            voiceRepository.connectionStateFlow.collect { state ->
                _uiState.update { it.copy(connectionState = state) }
            }
        }

        viewModelScope.launch {
            voiceRepository.eventFlow.collect { event ->
                handleVoiceEvent(event)
            }
        }

        viewModelScope.launch {
            voiceRepository.statsFlow.collect { stats ->
                _uiState.update { it.copy(stats = stats) }
            }
        }

        viewModelScope.launch {
            voiceRepository.transcriptFlow.collect { text ->
                _uiState.update { it.copy(currentTranscript = text) }
            }
        }

        viewModelScope.launch {
            voiceRepository.audioLevelFlow.collect { level ->
                _uiState.update { it.copy(audioLevel = level) }
            }
        }
    }

    private fun observeParsLiveClient() {
        viewModelScope.launch {
            // Maps live client states onto connection states: StartListening shows as Ready2,
            // StopListening as Connecting, ErrorEvent as a VoiceError carrying its message, and
            // any other state as Closed.
            parsLiveClient.connectionState.collect { state ->
                when (state) {
                    is StartListening -> {
                        _uiState.update { it.copy(connectionState = Ready2.INSTANCE) }
                    }
                    is StopListening -> {
                        _uiState.update { it.copy(connectionState = Connecting.INSTANCE) }
                    }
                    is ErrorEvent -> {
                        _uiState.update { it.copy(connectionState = VoiceError(state.message, true)) }
                    }
                    else -> {
                        _uiState.update { it.copy(connectionState = Closed.INSTANCE) }
                    }
                }
            }
        }

        viewModelScope.launch {
            parsLiveClient.isRecording.collect { isRecording ->
                _uiState.update { it.copy(isListening = isRecording) }
            }
        }

        viewModelScope.launch {
            // Only true clears isSpeaking; false leaves the field as the other writers set it.
            parsLiveClient.isListening.collect { isListening ->
                if (isListening) {
                    _uiState.update { it.copy(isSpeaking = false) }
                }
            }
        }

        viewModelScope.launch {
            parsLiveClient.isPlaying.collect { isPlaying ->
                _uiState.update { it.copy(isSpeaking = isPlaying) }
            }
        }

        viewModelScope.launch {
            parsLiveClient.events.collect { event ->
                handleParsLiveEvent(event)
            }
        }
    }

    private fun observeVoiceService() {
        viewModelScope.launch {
            voiceService.localVoiceState.collect { }
        }

        viewModelScope.launch {
            // Only SessionError states pass the filter, and their message becomes the error text.
            voiceService.localVoiceState.filterIsInstance<SessionError>().collect { message ->
                _uiState.update { it.copy(errorMessage = message.message) }
            }
        }

        viewModelScope.launch {
            voiceService.events.collect { event ->
                handleVoiceServiceEvent(event)
            }
        }
    }

    // ==================== Event Handling ====================
    private suspend fun handleParsLiveEvent(event: VoiceEvent2) {
        // Silence and Done are emitted only to voiceEvents and do not pass through
        // handleVoiceEvent, so they do not change isListening or isProcessing here.
        when (event) {
            is ResponseAudio -> {
                // Nothing to do
            }

            is FinalTranscript2 -> {
                // Non-final text is shown as the partial line; a final result moves into
                // currentTranscript and clears the partial.
                if (!event.isFinal) {
                    _uiState.update { it.copy(partialTranscript = event.text) }
                } else {
                    _uiState.update { it.copy(
                        currentTranscript = event.text,
                        partialTranscript = ""
                    ) }
                    // Parse command
                    val command = VoiceCommandParser.parse(event.text)
                    // Text that parses to UnknownCommand still updates the transcript but emits no
                    // command and leaves lastCommand unchanged.
                    if (command !is UnknownCommand) {
                        _commandEvents.emit(command)
                        _uiState.update { it.copy(lastCommand = command) }
                    }
                }
            }

            is AudioLevel -> {
                _uiState.update { it.copy(audioLevel = event.level) }
            }

            is Silence -> {
                _voiceEvents.emit(SpeechStartedEvent.INSTANCE)
            }

            is Done -> {
                _voiceEvents.emit(ScribeIdle.INSTANCE)
            }

            is ErrorResponse -> {
                _uiState.update { it.copy(errorMessage = event.message) }
            }

            else -> {}
        }
    }

    private suspend fun handleVoiceEvent(event: TtsEvent2) {
        // Every repository event is re-emitted unchanged before the state is updated.
        _voiceEvents.emit(event)

        when (event) {
            is FinalTranscript -> {
                // Clearing isProcessing undoes the flag that ScribeIdle sets.
                _uiState.update { it.copy(
                    currentTranscript = event.result.text,
                    partialTranscript = "",
                    isProcessing = false
                ) }
            }

            is PartialTranscript -> {
                _uiState.update { it.copy(partialTranscript = event.text) }
            }

            is CommandRecognized -> {
                _uiState.update { it.copy(lastCommand = event.command) }
                _commandEvents.emit(event.command)
            }

            is TtsStarted -> {
                _uiState.update { it.copy(isSpeaking = true) }
            }

            is TtsStopped -> {
                // Start listening after TTS
                startListening()
            }

            is SpeechStartedEvent -> {
                _uiState.update { it.copy(isListening = true) }
            }

            is ScribeIdle -> {
                _uiState.update { it.copy(isProcessing = true) }
            }

            is ScribeSessionStarted -> {
                // The session is read from the repository when the event arrives, replacing the
                // copy built in startScribe.
                _uiState.update { it.copy(scribeSession = voiceRepository.getScribeSession()) }
            }

            is ScribeSessionEnded -> {
                _uiState.update { it.copy(scribeSession = null) }
            }

            is ConnectionError -> {
                _uiState.update { it.copy(errorMessage = event.message) }
            }

            is ErrorEvent2 -> {
                _uiState.update { it.copy(errorMessage = event.message) }
            }

            else -> {}
        }
    }

    /**
     * Local service results follow the live path but do not record lastCommand.
     */
    private suspend fun handleVoiceServiceEvent(event: TtsEvent) {
        when (event) {
            is PartialResult -> {
                _uiState.update { it.copy(partialTranscript = event.text) }
            }

            is FinalResult -> {
                _uiState.update { it.copy(
                    currentTranscript = event.text,
                    partialTranscript = ""
                ) }

                // Parse and emit command
                val command = VoiceCommandParser.parse(event.text)
                if (command !is UnknownCommand) {
                    _commandEvents.emit(command)
                }
            }

            is RmsChanged -> {
                _uiState.update { it.copy(audioLevel = event.rms) }
            }

            is WakeWordDetected -> {
                _uiState.update { it.copy(isSpeaking = false) }
            }

            is TtsCompleted -> {
                // The converted TtsStopped goes only to voiceEvents; it is not fed back into
                // handleVoiceEvent, so listening is not restarted from this path.
                _voiceEvents.emit(TtsStopped.INSTANCE)
            }

            is VoiceError2 -> {
                _uiState.update { it.copy(errorMessage = event.message) }
            }

            else -> {}
        }
    }

    // ==================== User Actions ====================

    fun connect() {
        // Built from the current selected voice and the VAD and wake-word flags; the fourth
        // argument is passed as given.
        val config = VoiceConfig(
            _uiState.value.selectedVoice,
            _uiState.value.vadEnabled,
            _uiState.value.wakeWordEnabled,
            16231
        )
        voiceRepository.connect(config)
    }

    /**
     * Connects with the given agent (default "parsai"), language "en" and a true flag.
     */
    fun connectLive(agentId: String = "parsai") {
        parsLiveClient.connect(agentId, "en", true)
    }

    /**
     * Closes both remote connections; the local voice service keeps running until onCleared.
     */
    fun disconnect() {
        voiceRepository.disconnect()
        parsLiveClient.disconnect()
    }

    fun sendAudio(audio: ByteArray, isFinal: Boolean = false) {
        voiceRepository.sendAudio(audio, isFinal)
    }

    fun startScribe(noteType: String = "soap", patient: Patient2? = null) {
        // Without permission it only records an error and returns before any connection or session
        // is started.
        if (!_uiState.value.hasRecordPermission) {
            _uiState.update { it.copy(errorMessage = "Microphone permission required") }
            return
        }

        if (voiceRepository.getConnectionState() !is Ready2) {
            // connect() is not awaited, so startScribeSession runs right after it is issued.
            connect()
        }

        val sessionId = voiceRepository.startScribeSession(noteType)

        // Switching to CONTINUOUS before startListening makes the call route to
        // parsLiveClient.startRecording.
        _uiState.update { it.copy(
            interactionMode = VoiceInteractionMode.CONTINUOUS,
            scribeSession = ScribeVoiceSession(
                sessionId,
                noteType,
                patient,
                56
            )
        ) }

        startListening()
    }

    fun startListening() {
        if (!_uiState.value.hasRecordPermission) {
            _uiState.update { it.copy(errorMessage = "Microphone permission required") }
            return
        }

        // isListening is set at once and partial text and errors are cleared; the live client's
        // isRecording collector may overwrite the flag later.
        _uiState.update { it.copy(isListening = true, partialTranscript = "", errorMessage = null) }

        // Push-to-talk and voice-activated use live recording when the repository is Ready2 and
        // local listening otherwise; continuous always records live; wake-word mode enables "hey
        // pars" and starts local listening with the flag true.
        when (_uiState.value.interactionMode) {
            VoiceInteractionMode.PUSH_TO_TALK,
            VoiceInteractionMode.VOICE_ACTIVATED -> {
                if (voiceRepository.getConnectionState() is Ready2) {
                    parsLiveClient.startRecording()
                } else {
                    voiceService.startListening(false)
                }
            }
            VoiceInteractionMode.CONTINUOUS -> {
                parsLiveClient.startRecording()
            }
            VoiceInteractionMode.WAKE_WORD -> {
                voiceService.setWakeWordEnabled(true, "hey pars")
                voiceService.startListening(true)
            }
        }
    }

    fun stopListening() {
        _uiState.update { it.copy(isListening = false) }
        // Both recording paths are stopped whatever started listening, so a stop is always
        // complete.
        parsLiveClient.stopRecording()
        voiceService.stopListening()
    }

    fun stopScribe(): ScribeVoiceSession? {
        stopListening()
        // Returns the repository's session, not the copy in the UI state, and the mode goes back
        // to push-to-talk.
        val session = voiceRepository.stopScribeSession()
        _uiState.update { it.copy(
            interactionMode = VoiceInteractionMode.PUSH_TO_TALK,
            scribeSession = null
        ) }
        return session
    }

    fun speak(text: String, voice: TtsVoice? = null) {
        val targetVoice = voice ?: _uiState.value.selectedVoice
        
        // Remote TTS uses the target voice; the local fallback receives only the text.
        if (voiceRepository.getConnectionState() is Ready2) {
            voiceRepository.requestTts(text, targetVoice)
        } else {
            voiceService.speak(text)
        }
    }

    fun stopSpeaking() {
        // Stops every playback path. The player flags are cleared and its queue emptied before
        // release, then audio focus is abandoned and STOPPED is reported.
        parsLiveClient.stopPlayback()
        voiceService.stopSpeaking()
        audioPlayerService.isPlaying.set(false)
        audioPlayerService.isPaused.set(false)
        audioPlayerService.pendingChunks.clear()
        audioPlayerService.release()
        audioPlayerService.audioManager?.abandonAudioFocus(audioPlayerService.focusChangeListener)
        audioPlayerService.notifyStateChanged(PlaybackState.STOPPED)
        _uiState.update { it.copy(isSpeaking = false) }
    }

    fun setVoice(voice: TtsVoice) {
        _uiState.update { it.copy(selectedVoice = voice) }
        // The repository config gets the new voice; it is pushed only when Ready2, otherwise only
        // the stored config changes.
        voiceRepository.setConfig(VoiceConfig.`copy$default`(voiceRepository.getConfig(), voice, false, 16375))
        if (voiceRepository.getConnectionState() is Ready2) {
            voiceRepository.sendConfig()
        }
    }

    fun setInteractionMode(mode: VoiceInteractionMode) {
        _uiState.update { it.copy(interactionMode = mode) }
        // Only WAKE_WORD enables detection, with "hey pars"; any other mode disables it, passing
        // "pars". Listening is not restarted.
        when (mode) {
            VoiceInteractionMode.WAKE_WORD -> {
                _uiState.update { it.copy(wakeWordEnabled = true) }
                voiceService.setWakeWordEnabled(true, "hey pars")
            }
            else -> {
                _uiState.update { it.copy(wakeWordEnabled = false) }
                voiceService.setWakeWordEnabled(false, "pars")
            }
        }
    }

    fun toggleVad() {
        val enabled = !_uiState.value.vadEnabled
        _uiState.update { it.copy(vadEnabled = enabled) }
        // Same pattern as setVoice: the stored config always changes, and it is sent only when
        // Ready2.
        voiceRepository.setConfig(VoiceConfig.`copy$default`(voiceRepository.getConfig(), null, enabled, 16367))
        if (voiceRepository.getConnectionState() is Ready2) {
            voiceRepository.sendConfig()
        }
    }

    fun toggleWakeWord() {
        val enabled = !_uiState.value.wakeWordEnabled
        _uiState.update { it.copy(wakeWordEnabled = enabled) }
        // Changes detection without changing interactionMode, so the mode and the flag can
        // disagree.
        voiceService.setWakeWordEnabled(enabled, "hey pars")
    }

    fun toggleListening() {
        if (_uiState.value.isListening) {
            stopListening()
        } else {
            startListening()
        }
    }

    fun executeCommand(command: VoiceIntent) {
        // Runs in a coroutine because emit suspends.
        viewModelScope.launch {
            when (command) {
                is StartScribe -> startScribe(command.noteType)
                is SaveCommand -> {
                    val session = stopScribe()
                    // A save is forwarded only when the command asks to save the note and a scribe
                    // session existed; otherwise it is dropped.
                    if (command.saveNote && session != null) {
                        _commandEvents.emit(command)
                    }
                }
                is AskParsAI -> {
                    _commandEvents.emit(command)
                }
                else -> _commandEvents.emit(command)
            }
        }
    }

    fun clearTranscript() {
        _uiState.update { it.copy(
            currentTranscript = "",
            partialTranscript = ""
        ) }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun updatePermissionStatus(hasPermission: Boolean) {
        _uiState.update { it.copy(hasRecordPermission = hasPermission) }
    }

    /**
     * The repository and live client are disconnected before their scopes' jobs are cancelled so the
     * disconnect work is issued while their coroutines still run.
     */
    override fun onCleared() {
        super.onCleared()
        voiceRepository.disconnect()
        // cancelChildren cancels only the running child jobs, so the scope's own job stays active.
        voiceRepository.scope.coroutineContext.cancelChildren()
        voiceService.release()
        parsLiveClient.disconnect()
        parsLiveClient.scope.coroutineContext.cancelChildren()
    }

    /**
     * Returns the enum entries in declaration order.
     */
    fun getAvailableVoices(): List<TtsVoice> = TtsVoice.values().toList()

    fun getScribeTranscriptsText(): String {
        // Formats each entry as "[speaker] text" on its own line, for example "[A] hi\n[B] ok";
        // with no session or no transcripts it returns an empty string.
        return _uiState.value.scribeSession?.transcripts?.joinToString("\n") { entry ->
            "[${entry.speaker.displayName}] ${entry.text}"
        } ?: ""
    }

    /**
     * Reads the UI connection state, which the live client also writes, while actions ask
     * voiceRepository.getConnectionState directly.
     */
    fun isReady(): Boolean = _uiState.value.connectionState is Ready2

    fun pauseScribe() {
        // Listening stops first, then the session is marked paused; with no session the state
        // stays null.
        stopListening()
        _uiState.update { it.copy(
            scribeSession = it.scribeSession?.let { s -> ScribeVoiceSession.copyWithPaused(s, true) }
        ) }
    }

    fun resumeScribe() {
        _uiState.update { it.copy(
            scribeSession = it.scribeSession?.let { s -> ScribeVoiceSession.copyWithPaused(s, false) }
        ) }
        // Listening restarts in the current mode, which is CONTINUOUS while a scribe session
        // started by startScribe is active.
        startListening()
    }
}
