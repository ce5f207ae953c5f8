/*
 * Runs ScribeEnhancedViewModel with a real ScribeEnhancedRepository, ScribeAudioRecorder and
 * in-memory ParsAIDatabase against servers from StubServers. The microphone is replaced by
 * installScribeMicrophone, and RECORD_AUDIO is granted. recordVisit drives the usual order: set
 * the patient, start, wait for two transcript segments, stop, then wait for the progress message
 * "Complete". export turns the callback-based exportNote into a blocking call. tearDown restores
 * the default scribe stub, clears the view model, releases the recorder and closes the database,
 * in that order.
 */
package com.torsario.parsai.scribe

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installScribeMicrophone
import com.torsario.parsai.stubs.installScribeStub
import com.torsario.parsai.stubs.json
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enhanced scribe through ScribeEnhancedViewModel and ScribeEnhancedRepository as Hilt builds
 * them, against the stand-in's WebSocket and HTTP API at scribe.example.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class ScribeEnhancedViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: ParsAIDatabase
    private lateinit var recorder: ScribeAudioRecorder
    private lateinit var repository: ScribeEnhancedRepository
    private lateinit var vm: ScribeEnhancedViewModel
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        StubServers.start()
        installScribeMicrophone()
        // Grants RECORD_AUDIO on the shadow application so the recorder may open the microphone.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        db = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
        recorder = ScribeAudioRecorder(context)
        repository = ScribeEnhancedRepository(context)
        // Kept in a ViewModelStore so that clear() in tearDown runs onCleared.
        vm = ScribeEnhancedViewModel(context, repository, recorder, db.scribeSessionDao()).also { viewModels.put("scribe", it) }
    }

    @After
    fun tearDown() {
        // Some tests reroute scribe.example; reinstalling the stub restores the default answers
        // for the next test.
        installScribeStub()
        viewModels.clear()
        // Released only after the view model has been cleared.
        recorder.release()
        db.close()
    }

    /** Records until the stand-in has sent two segments, then stops and waits for note, codes and E/M. */
    private fun recordVisit() {
        vm.setPatientInfo("P-7", "Ann Lee", "MRN-7")
        vm.startSession()
        // Uses >= 2 because more segments may arrive before the stop.
        waitUntil { vm.uiState.value.segments.size >= 2 }
        vm.stopRecording()
        waitUntil { vm.uiState.value.progressMessage == "Complete" }
    }

    private fun export(format: EnhancedExportFormat): Result<ExportResult> {
        var result: Result<ExportResult>? = null
        // The callback stores the result; waitUntil polls until it is set, so the !! below holds.
        vm.exportNote(format) { result = it }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun patientNoteTypeAndSpecialtyGiveANoteWithCodesAndEmLevel() {
        // Note type and specialty are set before recording, so generation uses them.
        vm.setSelectedNoteType(EnhancedNoteType.PROGRESS)
        vm.setSelectedSpecialty(MedicalSpecialty.INTERNAL_MEDICINE)
        recordVisit()
        val state = vm.uiState.value
        assertEquals("Ann Lee", state.currentSession!!.metadata.patientName)
        // The note's heading follows the chosen note type.
        assertTrue(state.formattedNote.startsWith("PROGRESS NOTE"))
        assertEquals(EnhancedSessionStatus.DRAFT, state.currentSession!!.status)
        assertEquals("Z00.00", state.icdCodes[0].code)
        assertEquals("99212", state.emLevel!!.code)

        // Toggling a code adds it to the matching selected set.
        vm.toggleIcdCode("Z00.00")
        vm.toggleCptCode(state.cptCodes[0].code)
        assertEquals(listOf("Z00.00"), vm.uiState.value.selectedIcdCodes.toList())
        assertEquals(listOf(state.cptCodes[0].code), vm.uiState.value.selectedCptCodes.toList())
        // Regeneration uses the chosen note type.
        vm.regenerateNote(EnhancedNoteType.CONSULT)
        // Drains the main looper so regenerateNote's state change starts before isProcessing is
        // polled; otherwise the wait could pass on the old false.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { !vm.uiState.value.isProcessing }
        assertEquals(EnhancedNoteType.CONSULT, vm.uiState.value.selectedNoteType)
        assertTrue(vm.uiState.value.formattedNote.startsWith("CONSULT NOTE"))

        assertTrue(export(EnhancedExportFormat.PDF).isSuccess)
        // A successful export moves the session to EXPORTED.
        assertEquals(EnhancedSessionStatus.EXPORTED, vm.uiState.value.currentSession!!.status)
    }

    @Test
    fun aNewSessionIsStoredWhileItRecords() {
        vm.startSession()
        waitUntil { vm.uiState.value.currentSession != null }
        val id = vm.uiState.value.currentSession!!.sessionId
        // The database row uses ScribeSessionStatus, while the UI state uses
        // EnhancedSessionStatus.
        assertEquals(ScribeSessionStatus.RECORDING, runBlocking { db.scribeSessionDao().getById(id) }?.status)
    }

    @Test
    fun aFinalizedSessionIsStillFinalizedWhenLoadedAgain() {
        recordVisit()
        val id = vm.uiState.value.currentSession!!.sessionId
        vm.finalizeSession()
        // Finalization is awaited in the database, then the session is cleared and loaded back
        // from it.
        waitUntil { runBlocking { db.scribeSessionDao().getById(id) }?.status == ScribeSessionStatus.FINALIZED }
        vm.clearSession()
        vm.loadSession(id)
        waitUntil { vm.uiState.value.currentSession != null }
        assertEquals(EnhancedSessionStatus.FINALIZED, vm.uiState.value.currentSession!!.status)
    }

    @Test
    fun exportsToEpicOpenEmrPmailJsonAndText() {
        recordVisit()
        // No specialty was chosen: the codes and E/M level still come from the transcript.
        assertEquals(listOf("Z00.00"), vm.uiState.value.icdCodes.map { it.code })
        assertEquals(vm.uiState.value.emLevel!!.code, vm.uiState.value.cptCodes.single().code)
        val id = vm.uiState.value.currentSession!!.sessionId
        val note = vm.uiState.value.formattedNote
        // Each remote export returns an id made of a prefix for its format and the session id.
        assertEquals("fhir-$id", export(EnhancedExportFormat.HL7_FHIR).getOrThrow().fhirResourceId)
        assertEquals("enc-$id", export(EnhancedExportFormat.OPEN_EMR).getOrThrow().filePath)
        assertEquals("msg-$id", export(EnhancedExportFormat.PMAIL).getOrThrow().documentId)
        assertTrue(export(EnhancedExportFormat.JSON).getOrThrow().message.contains("\"session_id\": \"$id\""))
        assertEquals(note, export(EnhancedExportFormat.PLAIN_TEXT).getOrThrow().message)
        // Each of the five exports above is recorded on the session.
        assertEquals(5, vm.uiState.value.currentSession!!.exports.size)
        // Markdown and CDA are saved as local files under scribe_exports.
        val saved = listOf(EnhancedExportFormat.MARKDOWN, EnhancedExportFormat.CDA)
            .map { java.io.File(context.filesDir, "scribe_exports/" + android.net.Uri.parse(export(it).getOrThrow().filePath).lastPathSegment).readText() }
        assertTrue(saved[0].startsWith("# SOAP Note") && saved[0].contains("**Patient:** Ann Lee"))
        assertTrue(saved[1].contains("<family>Ann Lee</family>") && saved[1].contains("code=\"11506-3\""))
    }

    @Test
    fun transcriptionFailedWhileOfflineIsQueuedUntilTheServiceIsBack() {
        // service.example answers 503 and scribe.example drops every connection at the start, so
        // the health check and the transcription both fail.
        StubServers.route("service.example") { json("""{"status":"down"}""", 503) }
        StubServers.route("scribe.example") { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        runBlocking { repository.checkHealth() }
        // The failed health check sets the view model offline.
        waitUntil { !vm.uiState.value.isOnline }
        vm.startSession()
        // Records for at least 1000 ms before stopping.
        waitUntil { vm.uiState.value.recordingDuration >= 1000 }
        vm.stopRecording()
        waitUntil { vm.uiState.value.progressMessage == "No transcription available" }
        val prefs = context.getSharedPreferences("scribe_offline", 0)
        // The offline queue is kept as a JSON string under "queue" in the scribe_offline
        // preferences.
        val queued = prefs.getString("queue", "")!!
        assertTrue(queued.contains("\"type\":\"TRANSCRIBE\"") && queued.contains(vm.uiState.value.currentSession!!.sessionId))

        installScribeStub()
        assertTrue(runBlocking { repository.checkHealth() })
        // Once the stub is back, a passing health check drains the queue to "[]".
        waitUntil { prefs.getString("queue", "") == "[]" }
    }

    @Test
    fun copyPutsTheNoteOnTheClipboard() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ScribeEnhancedScreen(viewModel = vm) }
        recordVisit()
        // onFirst, because the "SOAP Note" label can match more than one node.
        compose.onAllNodesWithText("SOAP Note").onFirst().performClick()
        compose.onNodeWithContentDescription("Copy").performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertEquals(vm.uiState.value.formattedNote, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The non-empty check keeps the clipboard match above from passing on two empty strings.
        assertTrue(vm.uiState.value.formattedNote.isNotEmpty())
    }
}
