/*
 * Exercises TelehealthViewModel with a real TelehealthRepository and an in-memory Room visit DAO,
 * reading results from uiState, from the DAO and from callEvents. A collector on the main
 * dispatcher copies each call event into events, so the waits can look for Joined, ScribeStarted
 * and Left. The collector is launched in setUp before any test action, so events from the test's
 * calls land in the list. setProviderInfo also runs in setUp, with a fresh id, before any load.
 * tearDown cancels the collector before clearing the store.
 */
package com.torsario.parsai.telemedicine

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.ai.waitUntil
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.stubs.StubServers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.cancel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The telemedicine jobs through TelehealthViewModel as Hilt builds it: the real repository against
 * the telehealth stand-in and the visit DAO of the app's Room database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelehealthViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var dao: TelehealthVisitDao
    private lateinit var vm: TelehealthViewModel
    private val events = mutableListOf<CallEvent>()
    private val viewModels = ViewModelStore()
    /**
     * Uses the main dispatcher so collection runs on the main looper that the waits run; it is
     * cancelled in tearDown.
     */
    private val collector = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        StubServers.start()
        dao = Room.inMemoryDatabaseBuilder(context, ParsAIDatabase::class.java).build().telehealthVisitDao()
        vm = TelehealthViewModel(context, TelehealthRepository(context), dao).also { viewModels.put("tele", it) }
        collector.launch { vm.callEvents.collect { events += it } }
        // Each run has its own provider, so the stand-in's visits start fresh.
        vm.setProviderInfo("dr-" + System.nanoTime(), "Dana Reyes", "dana@clinic.example")
    }

    /** Nothing the view model started outlives the test. */
    @After
    fun tearDown() {
        collector.cancel()
        viewModels.clear()
    }

    @Test
    fun upcomingVisitsComeFromTheServerAndAreKeptOffline() {
        vm.loadUpcomingVisits()
        // Three upcoming visits are expected for a fresh provider, and visitsError must stay null
        // when the load succeeds.
        waitUntil { vm.uiState.value.upcomingVisits.size == 3 }
        assertEquals(null, vm.uiState.value.visitsError)
        val stored = runBlocking { dao.getVisitsByStatus(listOf(VisitStatus.SCHEDULED, VisitStatus.WAITING)) }
        // The offline copy, counting both SCHEDULED and WAITING rows, must hold the same visits in
        // the same order as the list in uiState.
        assertEquals(vm.uiState.value.upcomingVisits.map { it.visitId }, stored.map { it.visitId })
    }

    @Test
    fun waitingPatientIsAdmitted() {
        vm.loadWaitingRoom()
        waitUntil { vm.uiState.value.waitingRoom?.entries?.size == 1 }
        val entry = vm.uiState.value.waitingRoom!!.entries.single()
        // Admitting is seen as the entries list becoming empty, while the waiting room itself
        // stays non-null.
        vm.admitPatient(entry.visitId, entry.patientId)
        waitUntil { vm.uiState.value.waitingRoom?.entries?.isEmpty() == true }
    }

    @Test
    fun joiningAVisitGetsATokenThenScribeAndExportEndIt() {
        vm.loadUpcomingVisits()
        waitUntil { vm.uiState.value.upcomingVisits.isNotEmpty() }
        val visit = vm.uiState.value.upcomingVisits.first()
        vm.joinCall(visit)
        waitUntil { events.any { it is Joined } }
        // single() also checks that joining emitted exactly one event before scribe starts.
        assertEquals(visit.roomName, (events.single() as Joined).roomName)
        assertTrue(vm.uiState.value.isInCall)
        assertTrue(vm.uiState.value.currentJwt!!.token.isNotEmpty())

        vm.toggleScribe()
        waitUntil { events.any { it is ScribeStarted } }
        // After scribe has started, this one call is expected to produce the Left event, set
        // isInCall to false and store the visit as COMPLETED.
        vm.endCallAndExport()
        waitUntil { events.any { it is Left } }
        assertEquals(false, vm.uiState.value.isInCall)
        val stored = runBlocking { dao.getVisitsByStatus(listOf(VisitStatus.COMPLETED)) }
        assertEquals(listOf(visit.visitId), stored.map { it.visitId })
    }

    @Test
    fun instantMeetingCreatesAVisitAndJoins() {
        vm.startInstantMeeting(null, null)
        waitUntil { events.any { it is Joined } }
        assertEquals("Instant Meeting", vm.uiState.value.selectedVisit!!.patientName)
        // An instant meeting gets a generated room name, so only its prefix is checked.
        assertTrue((events.single() as Joined).roomName.startsWith("pars-"))
    }

    @Test
    fun aScheduledVisitJoinsTheUpcomingListAndNeedsAPatientName() {
        vm.scheduleVisit("Ann Lee", "Rash")
        waitUntil { vm.uiState.value.upcomingVisits.any { it.patientName == "Ann Lee" } }
        assertEquals("Rash", vm.uiState.value.upcomingVisits.single { it.patientName == "Ann Lee" }.chiefComplaint)
        assertEquals(listOf("Ann Lee"), runBlocking { dao.getVisitsByStatus(listOf(VisitStatus.SCHEDULED)) }.map { it.patientName }.filter { it == "Ann Lee" })

        // An empty patient name comes back as HTTP 400, which the view model reports through error
        // with showError set.
        vm.scheduleVisit("", "Rash")
        waitUntil { vm.uiState.value.showError }
        assertEquals("Failed to schedule visit: scheduleVisit failed: HTTP 400", vm.uiState.value.error)
    }

    @Test
    fun visitsAreNotLoadedBeforeSignIn() {
        // Empty provider info means no one is signed in; the load must still end with
        // isLoadingVisits false and the message in visitsError.
        vm.setProviderInfo("", "", "")
        vm.loadUpcomingVisits()
        waitUntil { !vm.uiState.value.isLoadingVisits }
        assertEquals("Provider ID not set. Please log in.", vm.uiState.value.visitsError)
    }

    @Test
    fun aVisitWithoutARoomGetsNoToken() {
        // An empty roomName fails when the token is requested: the error is set and isJoiningCall
        // goes back to false.
        vm.joinCall(TelehealthVisit(patientId = "p1", patientName = "Ann Lee", providerId = "dr", providerName = "Dana Reyes", scheduledStartTime = 0L, roomName = ""))
        waitUntil { vm.uiState.value.showError }
        assertEquals("Failed to authenticate for call: room_name required", vm.uiState.value.error)
        assertEquals(false, vm.uiState.value.isJoiningCall)
    }
}
