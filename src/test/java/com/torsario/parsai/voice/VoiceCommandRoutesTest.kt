/*
 * Launches MainActivity, signs in through the OAuth callback intent, and then speaks commands
 * through the chat's voice mode. Each test checks that a command reaches the screen and view model
 * that handles it: a question lands in the chat, a patient search selects the EMR tab and fills
 * the search results, start and stop scribe record and format a note on the SCRIBE tab, and an
 * appointment opens the tele schedule dialog. View models are taken from the activity's
 * ViewModelProvider so their state can be read. await pumps both the main looper and the Compose
 * clock, since the composition needs frames to advance while the test waits on view model state.
 */
package com.torsario.parsai.voice

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.ComposeDialogs
import com.torsario.parsai.MainActivity
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import com.torsario.parsai.scribe.ScribeEnhancedViewModel
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.stubs.installScribeMicrophone
import com.torsario.parsai.telemedicine.TelehealthViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Spoken commands in the chat's voice mode reach the part that acts on them: the chat, the EMR search, the tele schedule, the scribe tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class VoiceCommandRoutesTest {
    /**
     * An empty rule: it attaches to the activity launched by ActivityScenario rather than starting
     * one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A ComposeDialogs rule from the app's test code, applied to every test in the class.
     */
    @get:Rule
    val dialogs = ComposeDialogs()

    /**
     * Read once when the test instance is built.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The servers, the keystore installed for sign-in and a permitted speech recognizer are
        // all put in place before MainActivity launches.
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
        installSpeechRecognizer(app)
    }

    /**
     * Works like idleUntil, but runs the main looper until idle and advances the Compose clock by
     * one frame on each turn, with a fixed 10 s limit.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeByFrame()
            Thread.sleep(50)
        }
    }

    /**
     * True when any selectable node labelled label is selected; a node without the Selected
     * property counts as not selected.
     */
    private fun tabSelected(label: String) =
        compose.onAllNodes(hasText(label) and isSelectable()).fetchSemanticsNodes().any {
            it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Selected) { false }
        }

    /** Opens the chat's voice mode and says [text] to the on-device recognizer (wake-word mode). */
    private fun say(text: String) {
        // The button is looked up on the screen now shown, which is why the test reopens the AI
        // tab before the later calls.
        compose.onNodeWithContentDescription("Voice mode").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Voice Assistant")).fetchSemanticsNodes().isNotEmpty() }
        // Wake-word mode uses the on-device recognizer that hear() drives.
        compose.onNodeWithText("Wake Word").performClick()
        // The sheet keeps the view model's listening state from its last showing.
        if (compose.onAllNodes(hasContentDescription("Stop listening")).fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithContentDescription("Stop listening").performClick()
        }
        // Listening is started afresh each time, so the latest recognizer is the one hear()
        // reaches.
        compose.onNodeWithContentDescription("Start listening").performClick()
        compose.waitForIdle()
        // hear() triggers results on the most recently created recognizer.
        hear(text)
    }

    @Test
    fun questionPatientSearchScribeAndAppointmentReachTheirScreens() {
        // The scribe microphone is installed before launch, so the scribe session can record
        // segments.
        installScribeMicrophone()
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            var page: Uri? = null
            // The login intent's data carries the state parameter that the callback must echo.
            scenario.onActivity { page = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data }
            scenario.onActivity {
                // Delivering the callback as a new intent that carries the same state completes
                // the sign-in.
                getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://oauth/callback?code=alice:provider&state=${page!!.getQueryParameter("state")}")))
            }
            // The selectable EMR tab appears only after sign-in, so its presence marks the app as
            // signed in.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("EMR") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
            lateinit var patients: PatientListViewModel
            lateinit var tele: TelehealthViewModel
            lateinit var scribe: ScribeEnhancedViewModel
            // Taken from the activity's ViewModelProvider, so the test reads the instances scoped
            // to this activity.
            scenario.onActivity {
                patients = ViewModelProvider(it)[PatientListViewModel::class.java]
                tele = ViewModelProvider(it)[TelehealthViewModel::class.java]
                scribe = ViewModelProvider(it)[ScribeEnhancedViewModel::class.java]
            }
            var created = false
            // A patient is created first so the spoken search has a match. The callback flags
            // success when the result holds a non-null value, and getOrThrow rethrows any failure.
            patients.createPatient(Patient(mrn = "MRN-2001", firstName = "Maria", lastName = "Smith", dob = 315532800000L)) { created = it.getOrThrow() != null }
            await { created }

            // "hey pars" asks the chat
            say("hey pars what is a fever")
            // The question text shows up somewhere on screen, matched as a substring.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("what is a fever", substring = true)).fetchSemanticsNodes().isNotEmpty() }

            say("find patient smith")
            // The search both switches to the EMR tab and returns the created patient by surname.
            compose.waitUntil(10_000) { tabSelected("EMR") && patients.uiState.value.searchResults.any { it.lastName == "Smith" } }

            // Start and stop act as the scribe tab's record button: recording with the spoken note type, then the note.
            compose.onAllNodes(hasText("AI") and isSelectable()).onFirst().performClick()
            say("start scribe progress note")
            // Recording must have started on the SCRIBE tab and produced at least one segment.
            await { tabSelected("SCRIBE") && scribe.uiState.value.isRecording && scribe.uiState.value.segments.isNotEmpty() }
            // The spoken note type becomes the session's noteType.
            assertEquals("progress", scribe.uiState.value.currentSession!!.metadata.noteType)
            compose.onAllNodes(hasText("AI") and isSelectable()).onFirst().performClick()
            say("stop scribe and save")
            // The stop with save leaves the tab showing a formatted progress note with recording
            // off.
            await { tabSelected("SCRIBE") && scribe.uiState.value.formattedNote.startsWith("PROGRESS NOTE") }
            assertEquals(false, scribe.uiState.value.isRecording)

            compose.onAllNodes(hasText("AI") and isSelectable()).onFirst().performClick()
            say("schedule appointment for Maria Lopez on Friday")
            // The tele screen, now shown, hands its view model the signed-in provider; the spoken details are the dialog's reason.
            await { tele.uiState.value.showScheduleDialog && tele.uiState.value.providerId.isNotEmpty() }
            // The dialog's reason holds the spoken details that follow the command words,
            // lowercased.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("for maria lopez on friday")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
