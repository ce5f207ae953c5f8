package com.torsario.parsai.scribe

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installScribeMicrophone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The enhanced scribe through ScribeEnhancedViewModel and ScribeEnhancedRepository as Hilt builds
 * them, against the stand-in's WebSocket and HTTP API at scribe.example.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScribeEnhancedViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: ParsAIDatabase
    private lateinit var recorder: ScribeAudioRecorder
    private lateinit var vm: ScribeEnhancedViewModel

    @Before
    fun setUp() {
        StubServers.start()
        installScribeMicrophone()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        db = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build()
        recorder = ScribeAudioRecorder(context)
        vm = ScribeEnhancedViewModel(context, ScribeEnhancedRepository(context), recorder, db.scribeSessionDao())
    }

    @After
    fun tearDown() {
        recorder.release()
        db.close()
    }

    private fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun patientNoteTypeAndSpecialtyGiveANoteWithCodesAndEmLevel() {
        vm.setPatientInfo("P-7", "Ann Lee", "MRN-7")
        vm.setSelectedNoteType(EnhancedNoteType.PROGRESS)
        vm.setSelectedSpecialty(MedicalSpecialty.INTERNAL_MEDICINE)
        vm.startSession()
        waitFor("two segments") { vm.uiState.value.segments.size >= 2 }
        vm.stopRecording()
        waitFor("the note") { vm.uiState.value.progressMessage == "Complete" }
        val state = vm.uiState.value
        assertEquals("Ann Lee", state.currentSession!!.metadata.patientName)
        assertTrue(state.formattedNote.startsWith("PROGRESS NOTE"))
        assertEquals(EnhancedSessionStatus.DRAFT, state.currentSession!!.status)
        assertEquals("Z00.00", state.icdCodes[0].code)
        assertEquals("99212", state.emLevel!!.code)

        vm.toggleIcdCode("Z00.00")
        assertEquals(listOf("Z00.00"), vm.uiState.value.selectedIcdCodes.toList())
        // Regeneration keeps the session's own note type; the choice is only remembered.
        vm.regenerateNote(EnhancedNoteType.CONSULT)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the regenerated note") { !vm.uiState.value.isProcessing }
        assertEquals(EnhancedNoteType.CONSULT, vm.uiState.value.selectedNoteType)
        assertTrue(vm.uiState.value.formattedNote.startsWith("PROGRESS NOTE"))

        var pdf: Result<ExportResult>? = null
        vm.exportNote(EnhancedExportFormat.PDF) { pdf = it }
        waitFor("PDF export") { pdf != null }
        assertTrue(pdf!!.isSuccess)
        assertEquals(EnhancedSessionStatus.EXPORTED, vm.uiState.value.currentSession!!.status)
    }
}
