package com.torsario.parsai.scribe

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A basic scribe session from recording to deletion through ScribeViewModel and ScribeService: the
 * microphone stand-in, the stand-in's WebSocket, and the session row in Room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScribeSessionLifecycleTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: ParsAIDatabase
    private lateinit var vm: ScribeViewModel
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        StubServers.start()
        installScribeMicrophone()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        db = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
        val monitor = ConnectivityMonitor(context)
        monitor.internetStateFlow.value = true
        val service = ScribeService(context, ScribeAudioRecorder(context), db.scribeSessionDao(), monitor, OkHttpClient())
        vm = ScribeViewModel(service).also { viewModels.put("scribe", it) }
    }

    @After
    fun tearDown() {
        viewModels.clear()
        db.close()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    private fun stored(id: String) = runBlocking { db.scribeSessionDao().getById(id) }

    @Test
    fun recordTranscribeEditFinalizeAndDelete() {
        vm.startSession(ScribeNoteType.SOAP, "P-1", "Ann Lee", "cardiology")
        waitFor("two segments") { vm.uiState.value.segments.size >= 2 }
        vm.stopSession()
        waitFor("the note") { vm.uiState.value.formattedNote.isNotEmpty() && vm.uiState.value.icdCodes.isNotEmpty() }
        val state = vm.uiState.value
        val session = state.currentSession!!
        assertTrue(state.transcription.startsWith("Segment 1: 2.0 seconds of speech at level"))
        assertEquals(Speaker.DOCTOR, state.segments[0].speaker)
        assertTrue(state.formattedNote.startsWith("SOAP NOTE"))
        assertEquals("Z00.00", state.icdCodes[0].code)
        val row = stored(session.id)!!
        assertEquals(ScribeSessionStatus.PROCESSING, row.status)
        assertEquals(state.transcription, row.rawTranscription)
        assertTrue(File(row.audioFilePath!!).length() > 44)

        vm.startEditing()
        vm.updateEditedNote(state.formattedNote + "\nReviewed.")
        vm.saveEditedNote()
        waitFor("the saved note") { stored(session.id)!!.formattedNote.endsWith("Reviewed.") }
        vm.finalizeSession()
        waitFor("finalized") { vm.uiState.value.currentSession!!.status == ScribeSessionStatus.FINALIZED }
        assertEquals(ScribeSessionStatus.FINALIZED, stored(session.id)!!.status)

        vm.deleteSession(session.id)
        waitFor("deleted") { vm.uiState.value.currentSession == null }
        assertEquals(null, stored(session.id))
        assertFalse(File(row.audioFilePath!!).exists())
    }
}
