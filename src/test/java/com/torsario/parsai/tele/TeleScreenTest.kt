/*
 * Renders TeleScreen in a bare Robolectric activity with a real TelehealthViewModel over an
 * in-memory Room visit DAO, then drives it by clicking text nodes and waiting for the texts the
 * screen should show. show() builds all of this for each test and returns the view model. The
 * provider id is unique per run and is woven into every expected visit name, room name and visit
 * id, so each test sees only its own visits. Started activities are read from the application's
 * shadow, and completed visits are read straight from the DAO.
 */
package com.torsario.parsai.tele

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.auth.AuthUserInfo
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.stubs.StubServers
import com.torsario.parsai.telemedicine.TelehealthActivity
import com.torsario.parsai.telemedicine.TelehealthRepository
import com.torsario.parsai.telemedicine.TelehealthViewModel
import com.torsario.parsai.telemedicine.TelehealthVisitDao
import com.torsario.parsai.telemedicine.VisitStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import androidx.lifecycle.ViewModelStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.torsario.parsai.ai.waitUntil

/** The tele tab as the main screen shows it, for a signed-in provider, with the view model Hilt builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class TeleScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Unique per test instance, so every expected visit is keyed to this run; for example, visit 1
     * is expected as "visit-$id-1" in room "room-visit-$id-1".
     */
    private val id = "dr-" + System.nanoTime()
    private lateinit var dao: TelehealthVisitDao
    private val viewModels = ViewModelStore()

    /**
     * Must run before any wait, because it starts the stub servers and creates the DAO that the
     * export assertion later queries. role sets the user's single role and so decides canHost;
     * joinVisitId goes straight to the screen, as a link would pass it.
     */
    private fun show(joinVisitId: String? = null, role: String = "provider"): TelehealthViewModel {
        StubServers.start()
        dao = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build().telehealthVisitDao()
        val vm = TelehealthViewModel(context, TelehealthRepository(context), dao).also { viewModels.put("tele", it) }
        val user = AuthUserInfo(id, "dreyes", "dana@clinic.example", "Dana", "Reyes", listOf(role), emptyList())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            TeleScreen(onNavigateToMeeting = {}, onNavigateToSchedule = {}, viewModel = vm, provider = user, joinVisitId = joinVisitId, canHost = user.canHostTelemedicine())
        }
        return vm
    }

    /** Nothing the view model started outlives the test. */
    @After
    fun end() {
        viewModels.clear()
    }

    /**
     * Polls up to 30 seconds for at least one node with exactly this text, and does not fail when
     * several nodes match.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A host action as the start's click finds it: by its text or, where the text is cleared from the semantics, its content description. */
    private fun hostAction(label: String) = hasText(label) or hasContentDescription(label)

    @Test
    fun joinOpensTheMeetingThenScribeAndEndWithExport() {
        show()
        waitForText("Patient 1 of $id")
        // Several visits show a Join button; the one at index 0 is expected to be visit 1,
        // matching the room asserted below.
        compose.onAllNodesWithText("Join")[0].performClick()
        waitForText("In call: Patient 1 of $id")
        // The meeting opens once the session start's reply resumes the join on the main looper, which this wait runs.
        waitUntil(30_000) { shadowOf(context).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the shadow's queue, so the same intent is not
        // seen again later.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(TelehealthActivity::class.java.name, started.component!!.className)
        assertEquals("room-visit-$id-1", started.getStringExtra("room_name"))
        assertEquals("Dana Reyes", started.getStringExtra("display_name"))

        compose.onNodeWithText("Start Scribe").performClick()
        waitForText("Stop Scribe")
        compose.onNodeWithText("End Call").performClick()
        compose.onNodeWithText("End & Export").performClick()
        // End & Export counts as finished once End Call leaves the screen; only then is the visit
        // expected as COMPLETED in the DAO.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("End Call").fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("visit-$id-1"), runBlocking { dao.getVisitsByStatus(listOf(VisitStatus.COMPLETED)) }.map { it.visitId })
    }

    @Test
    fun epicImportAddsTheAppointments() {
        show()
        waitForText("Patient 1 of $id")
        compose.onNodeWithText("Epic").performClick()
        waitForText("EPIC patient 1 of $id")
        // A provider has New Meeting, which starts an instant meeting.
        compose.onNode(hostAction("New Meeting")).performClick()
        waitForText("In call: Instant Meeting")
    }

    @Test
    fun aPatientIsOfferedNoHostActions() {
        show(role = "patient")
        waitForText("Patient 1 of $id")
        // Each host label must be absent both as text and as a content description.
        listOf("Admit", "Instant", "New Meeting", "Epic").forEach { compose.onNode(hostAction(it)).assertDoesNotExist() }
    }

    @Test
    fun aVisitIdFromTheLinkIsJoined() {
        // Visit 2 rather than visit 1, so the join shows it follows the link's id and not the list
        // order.
        show(joinVisitId = "visit-$id-2")
        waitForText("In call: Patient 2 of $id")
        waitUntil(30_000) { shadowOf(context).peekNextStartedActivity() != null }
        assertEquals("room-visit-$id-2", shadowOf(context).nextStartedActivity.getStringExtra("room_name"))
    }

    @Test
    fun anUnknownVisitIdShowsAnError() {
        show(joinVisitId = "nope")
        waitForText("Failed to open visit: Visit not found: 404")
    }
}
