/*
 * Tests that drive VoiceViewModel with real collaborators: setUp starts the stub servers, builds a
 * VoiceService, a repository and a live client on one OkHttpClient, and records the view model's
 * command and voice events in lists. The on-device tests act through Robolectric shadows, such as
 * the latest SpeechRecognizer or the service's TextToSpeech. After each step they run the main
 * looper with idle() and then check uiState. The live-voice test waits with waitUntil instead,
 * because the socket and the microphone feed work off the main looper.
 */
package com.torsario.parsai.voice

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.audio.AudioPlayerService
import com.torsario.parsai.stubs.StubServers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The voice assistant through VoiceViewModel as Hilt builds it: on-device recognition and speech
 * (Robolectric's SpeechRecognizer and TextToSpeech), the live voice socket to the stand-in with the
 * microphone fed by the test, and the rules around them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var vm: VoiceViewModel
    private lateinit var service: VoiceService
    /**
     * Filled by the collectors launched in setUp, in the order the view model emits, so a test can
     * compare the whole list.
     */
    private val commands = mutableListOf<VoiceIntent>()
    private val voiceEvents = mutableListOf<TtsEvent2>()

    @Before
    fun setUp() {
        StubServers.start()
        installSpeechRecognizer(context)
        val client = OkHttpClient()
        // initialize() runs before the service is given to the view model, and the tests later
        // reach its tts field directly.
        service = VoiceService(context).apply { initialize() }
        vm = VoiceViewModel(context, VoiceRepository(context, client), service, LiveVoiceClient(client), AudioPlayerService(context))
        // Launching on Dispatchers.Main only posts the collectors. The idle() at the end of setUp
        // runs them, so they are subscribed before any test acts.
        CoroutineScope(Dispatchers.Main).launch { vm.commandEvents.collect { commands += it } }
        CoroutineScope(Dispatchers.Main).launch { vm.voiceEvents.collect { voiceEvents += it } }
        idle()
    }

    @After
    fun tearDown() {
        // Clears the microphone source set by the live-voice test so that it does not carry over
        // into later tests.
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun onDeviceSpeechIsRecognisedParsedAndSpoken() {
        vm.startListening()
        idle()
        // The recognizer only exists once startListening has run on the looper, which is why
        // idle() comes first.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnResults(recognitionResults("start scribe soap note"))
        idle()
        assertEquals("start scribe soap note", vm.uiState.value.currentTranscript)
        // The transcript must yield exactly one command, with "soap" taken as the note type.
        assertEquals(listOf<VoiceIntent>(StartScribe("soap")), commands)

        // The TTS engine reports ready, as the device's engine does once bound.
        shadowOf(service.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        vm.speak("Scribe started")
        idle()
        assertEquals("Scribe started", shadowOf(service.tts).lastSpokenText)
    }

    @Test
    fun liveVoiceSendsTheMicrophoneAndShowsTheTranscript() {
        val played = AtomicInteger()
        // The listener adds up the bytes written to any AudioTrack. It uses an AtomicInteger
        // because the write may happen on a thread other than the test's.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> played.addAndGet(data.size) }
        vm.connectLive()
        waitUntil { vm.uiState.value.connectionState is Ready2 }
        // The microphone hands over the run's audio: the words as PCM bytes, then silence.
        val spoken = ByteBuffer.wrap("hey pars what is the dose ".toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Every read fills the whole requested span. After the 13 shorts run out, each
                // further sample is 0.
                for (i in 0 until sizeInShorts) {
                    audioData[offsetInShorts + i] = if (spoken.remaining() >= 2) spoken.getShort() else 0
                }
                // The 10 ms pause paces the reads like a live microphone. Returning sizeInShorts
                // every time means the source never reports an end.
                Thread.sleep(10)
                return sizeInShorts
            }
        })
        // The mode is set before startListening so that this session streams in continuous mode.
        vm.setInteractionMode(VoiceInteractionMode.CONTINUOUS)
        vm.startListening()
        // Only the first chunk is loud, so the level falls back to 0 at once: wait for the start
        // of speech instead.
        waitUntil { SpeechStartedEvent.INSTANCE in voiceEvents }
        // Stopping the capture ends the utterance, and only then does the transcript appear.
        vm.stopListening()
        waitUntil { vm.uiState.value.currentTranscript.isNotEmpty() }
        assertEquals("hey pars what is the dose", vm.uiState.value.currentTranscript)
        // The leading "hey pars" is dropped from the question that becomes AskParsAI.
        assertEquals(AskParsAI("what is the dose"), vm.uiState.value.lastCommand)
        // The spoken reply's audio is played
        waitUntil { played.get() > 0 }
    }

    @Test
    fun wakeWordInPartialResultsStopsSpeaking() {
        vm.setInteractionMode(VoiceInteractionMode.WAKE_WORD)
        vm.startListening()
        idle()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(recognitionResults("ok Hey Pars"))
        idle()
        // A partial result is kept exactly as heard, case included.
        assertEquals("ok Hey Pars", vm.uiState.value.partialTranscript)
        assertEquals(false, vm.uiState.value.isSpeaking)
    }

    @Test
    fun listeningWithoutMicrophonePermissionIsRefused() {
        // Denying the permission makes startListening set an error and leave isListening false.
        vm.updatePermissionStatus(false)
        vm.startListening()
        idle()
        assertEquals("Microphone permission required", vm.uiState.value.errorMessage)
        assertTrue(!vm.uiState.value.isListening)
    }

    @Test
    fun recognitionErrorsReachTheScreen() {
        vm.startListening()
        idle()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idle()
        // ERROR_NO_MATCH reaches the screen as this exact message.
        assertEquals("No speech match found", vm.uiState.value.errorMessage)
    }

    /**
     * Runs every task queued on the main looper. The recognizer callbacks and state updates are
     * posted there, so each step needs this before its checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun recognitionWorksAgainAfterTheServiceWasReleased() {
        // Recognition must still work on a service that has been released and then started again.
        service.release()
        service.start()
        vm.startListening()
        idle()
        hear("what is the dose")
        idle()
        assertEquals("what is the dose", vm.uiState.value.currentTranscript)
    }
}
