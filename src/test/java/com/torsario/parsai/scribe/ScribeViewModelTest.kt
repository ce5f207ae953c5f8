/*
 * Builds ScribeService by hand from an audio recorder, an in-memory Room DAO, a
 * ConnectivityMonitor forced online and a plain OkHttpClient, then wraps it in ScribeViewModel.
 * Tests drive whole sessions: record, transcribe, note, edit, finalize, delete, export, pause and
 * resume, and offline recording synced later. Work runs asynchronously, so each step waits on the
 * view model's state or on the stored row that stored() reads. Connectivity is switched by writing
 * internetStateFlow directly. The view model sits in a ViewModelStore so tearDown can clear it
 * before the database closes.
 */
package com.torsario.parsai.scribe

import android.Manifest
import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.offline.ConnectivityMonitor
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installScribeMicrophone
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The basic scribe through ScribeViewModel and ScribeService as Hilt builds them: the microphone
 * stand-in, the stand-in's WebSocket and HTTP API, and the sessions in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScribeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: ParsAIDatabase
    private lateinit var monitor: ConnectivityMonitor
    private lateinit var service: ScribeService
    private lateinit var vm: ScribeViewModel
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        StubServers.start()
        installScribeMicrophone()
        // Recording needs the RECORD_AUDIO grant in place before the service starts.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A new in-memory database per test, so no sessions persist between tests.
        db = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
        monitor = ConnectivityMonitor(context)
        // The service starts online unless a test switches the flow off.
        monitor.internetStateFlow.value = true
        service = ScribeService(context, ScribeAudioRecorder(context), db.scribeSessionDao(), monitor, OkHttpClient())
        // Putting the view model in the store is what lets tearDown clear it.
        vm = ScribeViewModel(service).also { viewModels.put("scribe", it) }
    }

    @After
    fun tearDown() {
        // Clearing the view model stops what it started, so no work outlives the test.
        viewModels.clear()
        db.close()
    }

    /**
     * The DAO call suspends, so the test blocks on it from the test thread.
     */
    private fun stored(id: String) = runBlocking { db.scribeSessionDao().getById(id) }

    /** Records until the stand-in has sent two segments, then stops; returns the stored session. */
    private fun recordVisit(): ScribeSession {
        // Starts a SOAP session with patient details, which the JSON export later shows.
        vm.startSession(ScribeNoteType.SOAP, "P-1", "Ann Lee", "cardiology")
        // The session is not stopped until at least two transcribed segments have arrived.
        waitUntil { vm.uiState.value.segments.size >= 2 }
        vm.stopSession()
        // After stop, the note and the ICD codes arrive separately, so the wait covers both.
        waitUntil { vm.uiState.value.formattedNote.isNotEmpty() && vm.uiState.value.icdCodes.isNotEmpty() }
        return vm.uiState.value.currentSession!!
    }

    @Test
    fun exportsTheNoteAsPdfFhirOpenEmrJsonAndText() {
        // The generated note is stored with its session, without an edit.
        val session = recordVisit()
        waitUntil { stored(session.id)!!.formattedNote.isNotEmpty() }
        val results = mutableMapOf<ExportFormat, Result<String>>()
        for (format in listOf(ExportFormat.HL7_FHIR, ExportFormat.OPEN_EMR, ExportFormat.PDF, ExportFormat.JSON, ExportFormat.PLAIN_TEXT)) {
            // Each format waits for its own callback before the next starts, so exports never
            // overlap.
            vm.exportSession(format) { results[format] = it }
            waitUntil { format in results }
        }
        assertTrue(results[ExportFormat.HL7_FHIR]!!.getOrThrow().contains("\"resource_id\":\"fhir-${session.id}\""))
        assertEquals("Exported to OpenEMR", results[ExportFormat.OPEN_EMR]!!.getOrThrow())
        assertEquals("https://scribe.clinic-notes.example/files/${session.id}.pdf", results[ExportFormat.PDF]!!.getOrThrow())
        assertTrue(results[ExportFormat.JSON]!!.getOrThrow().contains("\"patient_name\": \"Ann Lee\""))
        assertEquals(stored(session.id)!!.formattedNote, results[ExportFormat.PLAIN_TEXT]!!.getOrThrow())
        // Of the five formats, the stored exportFormat is PDF, so the later JSON and plain-text
        // exports do not overwrite it.
        assertEquals(ExportFormat.PDF, stored(session.id)!!.exportFormat)

        // Offline, only plain text can be exported.
        monitor.internetStateFlow.value = false
        var offline: Result<String>? = null
        vm.exportSession(ExportFormat.HL7_FHIR) { offline = it }
        waitUntil { offline != null }
        // Offline, the export fails with this message instead of reaching the server.
        assertEquals("Export requires network connection", offline!!.exceptionOrNull()!!.message)
    }

    @Test
    fun offlineRecordingIsSavedAsWavAndSentWhenOnline() {
        // Going offline before the start makes this whole session an offline recording.
        monitor.internetStateFlow.value = false
        vm.startSession()
        // Records at least 1500 ms so the saved audio is not empty.
        waitUntil { service.recordingDuration.value >= 1500 }
        assertEquals(ConnectionState.OFFLINE, service.status.value)
        vm.stopSession()
        // Stopping an offline session marks it needsSync rather than sending it.
        waitUntil { vm.uiState.value.currentSession?.needsSync == true }
        val id = vm.uiState.value.currentSession!!.id
        // Offline audio is written to filesDir/scribe_offline/<id>.wav.
        val wav = File(context.filesDir, "scribe_offline/$id.wav")
        assertTrue(wav.exists())

        monitor.internetStateFlow.value = true
        var synced = -1
        // The callback gets the number of sessions synced; -1 marks that it has not been called
        // yet.
        vm.syncOfflineSessions { synced = it }
        waitUntil { synced >= 0 }
        assertEquals(1, synced)
        val row = stored(id)!!
        assertFalse(row.needsSync)
        assertEquals(ScribeSessionStatus.DRAFT, row.status)
        assertTrue(row.rawTranscription.startsWith("Segment 1:"))
        assertTrue(row.formattedNote.startsWith("SOAP NOTE"))
        // A successful sync clears needsSync, stores the transcription and note as a DRAFT, and
        // deletes the WAV file.
        assertFalse(wav.exists())
    }

    @Test
    fun aNewSessionIsStoredWhileItRecords() {
        vm.startSession()
        waitUntil { vm.uiState.value.currentSession != null }
        // The row is stored as RECORDING while the session is still under way.
        assertEquals(ScribeSessionStatus.RECORDING, stored(vm.uiState.value.currentSession!!.id)?.status)
    }

    @Test
    fun pauseKeepsTheSessionAndOnlyPausedOrDraftSessionsResume() {
        vm.startSession()
        waitUntil { vm.uiState.value.isRecording && vm.uiState.value.currentSession != null }
        vm.toggleRecording()
        waitUntil { vm.uiState.value.isPaused }
        val id = vm.uiState.value.currentSession!!.id
        // Pausing is also written to the stored row as PAUSED.
        waitUntil { stored(id)?.status == ScribeSessionStatus.PAUSED }
        vm.toggleRecording()
        waitUntil { !vm.uiState.value.isPaused }
        // A second toggle resumes the same session, and the service is recording again.
        assertTrue(service.isRecording.value)

        // Rewrites the stored row as FINALIZED to test whether it can be resumed.
        runBlocking { db.scribeSessionDao().insert(stored(id)!!.copy(status = ScribeSessionStatus.FINALIZED)) }
        // A finalized session cannot be resumed, so resumeSession gives null.
        assertNull(runBlocking { service.resumeSession(id) })
    }

    @Test
    fun recordTranscribeEditFinalizeAndDelete() {
        val session = recordVisit()
        val state = vm.uiState.value
        assertTrue(state.transcription.startsWith("Segment 1: 2.0 seconds of speech at level"))
        // The first segment is attributed to the doctor.
        assertEquals(Speaker.DOCTOR, state.segments[0].speaker)
        assertTrue(state.formattedNote.startsWith("SOAP NOTE"))
        assertEquals("Z00.00", state.icdCodes[0].code)
        // The session whose note came back is a draft, as a synced offline one is.
        waitUntil { stored(session.id)!!.formattedNote.isNotEmpty() }
        val row = stored(session.id)!!
        assertEquals(ScribeSessionStatus.DRAFT, row.status)
        assertEquals(state.transcription, row.rawTranscription)
        // More than 44 bytes, the size of a plain WAV header, means the file holds audio data.
        assertTrue(File(row.audioFilePath!!).length() > 44)

        vm.startEditing()
        vm.updateEditedNote(state.formattedNote + "\nReviewed.")
        vm.saveEditedNote()
        // Saving an edit rewrites the stored note, which now ends with the appended line.
        waitUntil { stored(session.id)!!.formattedNote.endsWith("Reviewed.") }
        vm.finalizeSession()
        // Finalizing updates both the current session and the stored row.
        waitUntil { vm.uiState.value.currentSession!!.status == ScribeSessionStatus.FINALIZED }
        assertEquals(ScribeSessionStatus.FINALIZED, stored(session.id)!!.status)

        vm.deleteSession(session.id)
        waitUntil { vm.uiState.value.currentSession == null }
        assertEquals(null, stored(session.id))
        // Deleting a session removes its row and also its audio file.
        assertFalse(File(row.audioFilePath!!).exists())
    }
}
