/*
 * Runs the EMR view models against an in-memory Room database and the stub servers, rebuilding the
 * patient, clinical and encounter repositories for each test over one shared OkHttpClient. View
 * models do their work asynchronously, so each test starts an action and then polls uiState or a
 * DAO with await, which advances Robolectric's main looper between checks. Helpers build patients,
 * saved patients and medications with fixed field values. The tests cover the patient list and
 * server sync, chart tabs, medication safety checks, FHIR export, the calendar and encounter
 * signing. Every view model goes into one ViewModelStore, which tearDown clears before closing the
 * database.
 */
package com.torsario.parsai.emr

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.data.ParsAIDatabase
import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.AllergyCategory
import com.torsario.parsai.emr.data.AllergyCriticality
import com.torsario.parsai.emr.data.AllergyVerificationStatus
import com.torsario.parsai.emr.data.Appointment
import com.torsario.parsai.emr.data.AppointmentStatus
import com.torsario.parsai.emr.data.AppointmentType
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.emr.data.EncounterStatus
import com.torsario.parsai.emr.data.InteractionSeverity
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.LabCategory
import com.torsario.parsai.emr.data.LabInterpretation
import com.torsario.parsai.emr.data.LabStatus
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationForm
import com.torsario.parsai.emr.data.MedicationRoute
import com.torsario.parsai.emr.data.MedicationStatus
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.ProblemStatus
import com.torsario.parsai.emr.data.TemperatureUnit
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.repository.ClinicalRepository
import com.torsario.parsai.emr.repository.EncounterRepository
import com.torsario.parsai.emr.repository.PatientRepository
import com.torsario.parsai.emr.viewmodel.CalendarViewModel
import com.torsario.parsai.emr.viewmodel.EncounterViewModel
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import com.torsario.parsai.stubs.StubServers
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The EMR jobs through their view models, with Room in memory and the EMR stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmrViewModelsTest {
    /**
     * lateinit because setUp rebuilds the database and all three repositories before each test.
     */
    private lateinit var db: ParsAIDatabase
    private lateinit var patients: PatientRepository
    private lateinit var clinical: ClinicalRepository
    private lateinit var encounters: EncounterRepository
    /**
     * Taken once per test instance and used as the onset, creation and update time of the records
     * built here.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        StubServers.start()
        val client = OkHttpClient()
        // In-memory, so every test starts with empty tables and nothing is written to disk.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ParsAIDatabase::class.java).build()
        patients = PatientRepository(db.patientDao(), client)
        clinical = ClinicalRepository(db.problemDao(), db.medicationDao(), db.allergyDao(), db.vitalDao(), db.labDao(), client)
        // All three repositories share this database and client, so a row written through one is
        // visible to the view models that read through another.
        encounters = EncounterRepository(db.encounterDao(), db.appointmentDao(), db.scribeSessionDao(), client)
    }

    /**
     * Holds each view model a test creates; tearDown clears it before closing the database those
     * view models read.
     */
    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        viewModels.clear()
        db.close()
    }

    /**
     * Polls for up to 10 seconds. Each miss runs main-looper tasks due within the next 50 ms of
     * Robolectric time, then sleeps 20 ms of real time so background threads can progress; past
     * the deadline, check throws "timed out".
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun patient(mrn: String, first: String, last: String) =
        Patient(mrn = mrn, firstName = first, lastName = last, dob = 315532800000L)

    /**
     * Goes through the repository, so the background server sync that later waits rely on starts
     * too; getOrThrow fails the test at once if storing fails.
     */
    private fun saved(mrn: String, first: String, last: String): Patient =
        runBlocking { patients.createPatient(patient(mrn, first, last)).getOrThrow() }

    /**
     * Positional constructor in which only the patient, drug name and rxnorm code vary: a 5mg oral
     * tablet taken daily, status ACTIVE, with now in the timestamp fields.
     */
    private fun medication(patientId: String, name: String, rxnorm: String) = Medication(
        UUID.randomUUID().toString(), patientId, null, null, rxnorm, null, name, null, null, "5mg",
        MedicationForm.TABLET, MedicationRoute.ORAL, "5", "mg", "daily", null, 30, 0, 0, 30,
        MedicationStatus.ACTIVE, now, null, null, null, null, null, false, false, null, null, null, null, null,
        true, false, null, now, now
    )

    @Test
    fun patientListCreatesSyncsFindsDeletesAndFetches() {
        // Keyed by toString so each instance gets its own slot in the store and is cleared in
        // tearDown.
        val vm = PatientListViewModel(patients).also { viewModels.put(it.toString(), it) }
        var created: Result<Patient>? = null
        vm.createPatient(patient("MRN-1001", "Maria", "Smith")) { created = it }
        // Waits for both the callback and the list, since the callback can fire before the list
        // flow re-emits.
        await { created != null && vm.uiState.value.patients.any { it.mrn == "MRN-1001" } }
        // The background sync posts the patient to the FHIR server and stores the id it returns.
        await { runBlocking { db.patientDao().findByMrn("MRN-1001") }?.fhirId != null }

        vm.lookupByMrn("MRN-1001")
        await { vm.uiState.value.searchResults.singleOrNull()?.firstName == "Maria" }

        // The server's copy (online search, Sync) updates the patient on the device: its id and chart stay.
        val id = created!!.getOrThrow().id
        // A problem recorded locally before the search lets the check below show that the server
        // copy is merged into the existing patient, keeping its chart.
        runBlocking { clinical.createProblem(Problem(UUID.randomUUID().toString(), id, null, null, "I10", "Hypertension", ProblemStatus.ACTIVE,
            severity = null, onsetDate = now, resolvedDate = null, diagnosedBy = null, encounterId = null, notes = null, createdAt = now, updatedAt = now)) }
        vm.searchOnline("smith")
        await { !vm.uiState.value.isSearching && vm.uiState.value.searchResults.any { it.mrn == "MRN-1001" } }
        // The search result carries the device's own id, not a new one made from the server copy.
        assertEquals(id, vm.uiState.value.searchResults.single { it.mrn == "MRN-1001" }.id)
        vm.refresh()
        // openemrId being set on the stored row shows that refresh updated the row from the server
        // copy.
        await { runBlocking { db.patientDao().findByMrn("MRN-1001") }?.openemrId != null }
        assertEquals(listOf("I10"), runBlocking { clinical.observeProblems(id).first() }.map { it.icd10Code })

        vm.deletePatient(vm.uiState.value.patients.single { it.mrn == "MRN-1001" }) {}
        // Deleted only on the device; the server copy remains, which the refresh below relies on.
        await { vm.uiState.value.patients.none { it.mrn == "MRN-1001" } }

        vm.refresh()
        // Refresh brings the deleted patient back from the server, and the sync status must reach
        // SUCCESS.
        await { vm.uiState.value.syncStatus == PatientListViewModel.SyncStatus.SUCCESS && vm.uiState.value.patients.any { it.mrn == "MRN-1001" } }
    }

    @Test
    fun editedPatientUpdatesItsServerCopy() {
        val p = saved("MRN-9001", "Gus", "Hale")
        // Waits for the first sync, so the update below is sent against an existing server
        // patient.
        await { runBlocking { db.patientDao().findById(p.id) }?.fhirId != null }
        // Edited from the copy a chart read before the server's id came back.
        runBlocking { patients.updatePatient(p.copy(mrn = "MRN-9002")) }
        // Polled through the server search, since the update is sent in the background.
        await { runBlocking { patients.searchOpenEMR("hale").getOrThrow() }.any { it.mrn == "MRN-9002" } }
        // The server holds the one patient, edited, not a second one beside the first.
        assertEquals(listOf("MRN-9002"), runBlocking { patients.searchOpenEMR("hale").getOrThrow() }.map { it.mrn })
    }

    @Test
    fun onlineSearchKeepsTheAddressStoredOnTheDevice() {
        val vm = PatientListViewModel(patients).also { viewModels.put(it.toString(), it) }
        // City and phone are set on the device copy when the patient is created.
        runBlocking { patients.createPatient(patient("MRN-8001", "Ida", "Wells").copy(addressCity = "Springfield", phoneCell = "555-0100")) }
        await { runBlocking { db.patientDao().findByMrn("MRN-8001") }?.fhirId != null }
        vm.searchOnline("wells")
        await { !vm.uiState.value.isSearching && vm.uiState.value.searchResults.any { it.mrn == "MRN-8001" } }
        val stored = runBlocking { db.patientDao().findByMrn("MRN-8001") }!!
        // After the online search has merged results into Room, the stored row must still hold the
        // city and phone it was created with.
        assertEquals("Springfield" to "555-0100", stored.addressCity to stored.phoneCell)
    }

    @Test
    fun unknownMrnIsReported() {
        val vm = PatientListViewModel(patients).also { viewModels.put(it.toString(), it) }
        vm.lookupByMrn("NOPE-1")
        await { vm.uiState.value.error != null }
        // The error text includes the MRN that was not found.
        assertEquals("Patient not found with MRN: NOPE-1", vm.uiState.value.error)
    }

    @Test
    fun chartTabsReadAndWriteRoom() {
        val p = saved("MRN-2001", "John", "Doe")
        // The patientId in SavedStateHandle tells the view model which chart to load; the later
        // adds depend on that load.
        val vm = PatientDetailViewModel(SavedStateHandle(mapOf("patientId" to p.id)), patients, clinical, encounters).also { viewModels.put(it.toString(), it) }
        await { vm.uiState.value.patient?.id == p.id }

        // patientId is left empty, yet the problem appears in this chart, so the view model
        // supplies the loaded patient's id.
        vm.addProblem(Problem(UUID.randomUUID().toString(), "", null, null, "I10", "Hypertension", ProblemStatus.ACTIVE,
            severity = null, onsetDate = now, resolvedDate = null, diagnosedBy = null, encounterId = null, notes = null, createdAt = now, updatedAt = now)) {}
        await { vm.uiState.value.problems.any { it.icd10Code == "I10" } }

        var prescribed: Result<Medication>? = null
        vm.addMedication(medication(p.id, "Warfarin", "11289")) { prescribed = it }
        await { prescribed != null && vm.uiState.value.medications.any { it.drugName == "Warfarin" } }
        // Warfarin alone interacts with nothing; aspirin added beside it does.
        assertTrue(vm.uiState.value.drugInteractions.isEmpty())
        vm.addMedication(medication(p.id, "Aspirin", "1191")) {}
        await { vm.uiState.value.medications.any { it.drugName == "Aspirin" } }
        assertEquals(listOf("aspirin may interact with warfarin: increased bleeding risk."), vm.uiState.value.drugInteractions.map { it.description })
        // The newly added drug carries MAJOR severity for that interaction.
        assertEquals(InteractionSeverity.MAJOR, vm.uiState.value.medications.single { it.drugName == "Aspirin" }.interactionSeverity)
        var sent: Result<Medication>? = null
        // Sends the first listed medication and waits for the callback to report success.
        vm.ePrescribe(vm.uiState.value.medications.first()) { sent = it }
        await { sent != null }
        assertTrue(sent!!.isSuccess)

        // Positional vitals. The expected BMI of 25.8 matches 703 × 180 / 70² ≈ 25.82, with 70 as
        // height in inches and 180 as weight in pounds, checked within 0.1.
        vm.recordVitals(Vital(UUID.randomUUID().toString(), "", null, null, null, 120, 80, null, 72, null, 16, 98f, false, null,
            98.6f, TemperatureUnit.FAHRENHEIT, null, 70f, 180f, null, null, null, null, null, null, null, now, false, now)) {}
        await { vm.uiState.value.vitalsHistory.isNotEmpty() }
        assertEquals(25.8f, vm.uiState.value.latestVitals!!.bmi!!, 0.1f)

        // Passed in as NORMAL, but 1.5 lies below the 3.5 low bound of the 3.5-5.1 range, and the
        // assertion below expects CRITICAL_LOW, so the interpretation is worked out from the value
        // and not taken from the input.
        vm.recordLab(Lab(UUID.randomUUID().toString(), "", null, null, null, null, "2823-3", "Potassium", LabCategory.CHEMISTRY,
            "1.5", 1.5f, "mmol/L", "3.5-5.1", 3.5f, 5.1f, LabInterpretation.NORMAL, LabStatus.FINAL, false, false,
            null, null, null, null, null, null, false, now, now)) {}
        // Recorded as critical, the lab is offered for acknowledgement.
        await { vm.uiState.value.recentLabs.isNotEmpty() && vm.uiState.value.criticalLabs.size == 1 }
        val lab = vm.uiState.value.criticalLabs.single()
        assertEquals(LabInterpretation.CRITICAL_LOW, lab.interpretation)
        vm.acknowledgesCriticalLab(lab.id)
        await { vm.uiState.value.criticalLabs.isEmpty() }
        // Acknowledgement is stored: the DAO no longer returns the lab as an unnotified critical
        // result.
        assertTrue(runBlocking { db.labDao().getUnnotifiedCriticalLabs(p.id) }.isEmpty())

        vm.addAllergy(Allergy(UUID.randomUUID().toString(), "", null, null, "Penicillin", "7980", AllergyCategory.DRUG,
            AllergyCriticality.HIGH, "Rash", null, null, now, null, AllergyVerificationStatus.CONFIRMED, null, true, false, now, now)) {}
        await { vm.uiState.value.allergies.any { it.allergen == "Penicillin" } }
    }

    @Test
    fun medicationMatchingADrugAllergyIsBlocked() {
        // Saved without the view model; the allergy is added below once the view model is built.
        val p = saved("MRN-3001", "Ann", "Lee")
        val vm = PatientDetailViewModel(SavedStateHandle(mapOf("patientId" to p.id)), patients, clinical, encounters).also { viewModels.put(it.toString(), it) }
        vm.addAllergy(Allergy(UUID.randomUUID().toString(), "", null, null, "Penicillin", "7980", AllergyCategory.DRUG,
            AllergyCriticality.HIGH, "Rash", null, null, now, null, AllergyVerificationStatus.CONFIRMED, null, true, false, now, now)) {}
        await { vm.uiState.value.allergies.isNotEmpty() }
        var result: Result<Medication>? = null
        // Amoxicillin is given the same code, 7980, as the penicillin allergy added above.
        vm.addMedication(medication(p.id, "Amoxicillin", "7980")) { result = it }
        await { result != null }
        assertTrue(result!!.isFailure)
        // The failure also sets an error in uiState that names the allergen.
        assertEquals("ALLERGY WARNING: Penicillin", vm.uiState.value.error)
        // Nothing is queued for sync, so the blocked drug was never stored.
        assertTrue(runBlocking { db.medicationDao().getMedicationsNeedingSync() }.isEmpty())
    }

    @Test
    fun ordinaryMedicationIsNotStoredAsControlled() {
        val p = saved("MRN-6001", "Lia", "Park")
        // Goes through ClinicalRepository directly, so the stored isControlled value depends on
        // the repository alone.
        runBlocking { clinical.createMedication(medication(p.id, "Metformin", "6809")).getOrThrow() }
        assertFalse(runBlocking { db.medicationDao().observeByPatientId(p.id).first() }.single().isControlled)
    }

    @Test
    fun allergyWithoutRecordedSeverityIsExportedWithoutOne() {
        val p = saved("MRN-7001", "Max", "Roe")
        val vm = PatientDetailViewModel(SavedStateHandle(mapOf("patientId" to p.id)), patients, clinical, encounters).also { viewModels.put(it.toString(), it) }
        // Criticality is HIGH, but no reaction severity is recorded.
        vm.addAllergy(Allergy(UUID.randomUUID().toString(), "", null, null, "Penicillin", "7980", AllergyCategory.DRUG,
            AllergyCriticality.HIGH, "Rash", null, null, now, null, AllergyVerificationStatus.CONFIRMED, null, true, false, now, now)) {}
        await { vm.uiState.value.allergies.isNotEmpty() }
        // The reaction built from that allergy must leave out the severity key entirely.
        val reaction = org.json.JSONObject(vm.exportAllergiesToFHIR().single()).getJSONArray("reaction").getJSONObject(0)
        assertFalse(reaction.has("severity"))
    }

    @Test
    fun patientExportsAsFhir() {
        val p = saved("MRN-4001", "Eve", "Stone")
        val vm = PatientDetailViewModel(SavedStateHandle(mapOf("patientId" to p.id)), patients, clinical, encounters).also { viewModels.put(it.toString(), it) }
        await { vm.uiState.value.patient != null }
        // exportPatientToFHIR returns JSON text; the MRN goes in the first identifier's value and
        // the last name in the first name entry's family.
        val fhir = org.json.JSONObject(vm.exportPatientToFHIR()!!)
        assertEquals("Patient", fhir.getString("resourceType"))
        assertEquals("MRN-4001", fhir.getJSONArray("identifier").getJSONObject(0).getString("value"))
        assertEquals("Stone", fhir.getJSONArray("name").getJSONObject(0).getString("family"))
    }

    @Test
    fun calendarAndEncountersStartTheScribeAndSign() {
        val p = saved("MRN-5001", "Tom", "Hart")
        // Each appointment starts 9 hours (32_400_000 ms) after startOfDay of its day and ends 30
        // minutes (1_800_000 ms) later, matching the 30-minute length.
        val today = EncounterRepository.startOfDay(now)
        val tomorrow = today + 24 * 60 * 60 * 1000L
        fun appointment(day: Long, reason: String) = Appointment(UUID.randomUUID().toString(), p.id, null, null, null,
            AppointmentType.FOLLOW_UP, AppointmentStatus.BOOKED, day, day + 9 * 3600_000L, day + 9 * 3600_000L + 1800_000L, 30,
            null, null, null, null, null, reason, null, null, false, null, false, null, false, null, null, null, null, false, now, now)
        runBlocking {
            db.appointmentDao().insert(appointment(today, "Blood pressure check"))
            db.appointmentDao().insert(appointment(tomorrow, "Lab review"))
        }
        val calendar = CalendarViewModel(encounters, patients).also { viewModels.put(it.toString(), it) }
        // Only today's appointment may appear; tomorrow's one must not.
        await { calendar.uiState.value.todaysAppointments.size == 1 }
        assertEquals("Tom", calendar.uiState.value.todaysAppointments.single().patient?.firstName)
        // Any moment within tomorrow selects that day; one hour past its start is used here.
        calendar.selectDate(tomorrow + 3600_000L)
        await { calendar.uiState.value.selectedDateAppointments.singleOrNull()?.appointment?.reason == "Lab review" }
        // Exactly one time slot starts at 9:00 tomorrow, and it must hold the booked appointment.
        assertNotNull(calendar.uiState.value.timeSlots.single { it.startTime == tomorrow + 9 * 3600_000L }.appointment)

        val vm = EncounterViewModel(SavedStateHandle(mapOf("patientId" to p.id)), encounters, clinical, patients).also { viewModels.put(it.toString(), it) }
        // Creates the encounter and a scribe session together; the session id shows up first in
        // uiState, then on the stored encounter.
        vm.createEncounterAndStartScribe(Encounter(patientId = p.id, reasonForVisit = "Cough"))
        await { vm.uiState.value.scribeSessionId != null }
        val sessionId = vm.uiState.value.scribeSessionId!!
        // The scribe session is stored under the same patient.
        assertEquals(p.id, runBlocking { db.scribeSessionDao().getById(sessionId) }?.patientId)
        await { vm.uiState.value.encounters.singleOrNull()?.scribeSessionId == sessionId }

        var signed: Result<Boolean>? = null
        vm.signEncounter(vm.uiState.value.encounters.single().id, "Dr. Hart") { signed = it }
        // Waits on the encounter itself, since the callback can arrive before the list re-emits
        // the signed row.
        await { vm.uiState.value.encounters.single().isSigned }
        assertEquals(true, signed?.getOrNull())
        // Signing also moves the encounter's status to FINISHED.
        assertEquals(EncounterStatus.FINISHED, vm.uiState.value.encounters.single().status)
    }
}
