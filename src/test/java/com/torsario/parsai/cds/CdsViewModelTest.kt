/*
 * Checks CDSViewModel against its in-memory CdsRepository: each call runs one clinical check and
 * turns a positive result into an entry in activeAlerts, with warning and hard-stop counts in
 * uiState. Results are asserted right after each call with no waiting, so the view model has to
 * finish these checks before returning. The tests also show that repeating a check adds no second
 * alert, and that acknowledged, overridden or deferred alerts leave the active list but still
 * count in the statistics. Screenings due are read straight from the repository.
 */
package com.torsario.parsai.cds

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CDS jobs through CDSViewModel and its in-memory CdsRepository, as the Hilt graph builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CdsViewModelTest {
    private val vm = CDSViewModel(CdsRepository())

    @Test
    fun drugInteractionShowsAWarning() {
        vm.checkDrugInteractions("1049630", "Warfarin", listOf("197805"))
        // The repository names code 197805 as Aspirin; this pair yields a major interaction and
        // exactly one WARNING alert.
        assertTrue(vm.drugInteractionResult.value!!.hasMajor)
        val alert = vm.activeAlerts.value.single()
        assertEquals("Drug Interaction: Warfarin + Aspirin", alert.title)
        assertEquals(AlertSeverity.WARNING, alert.severity)
        assertEquals(1, vm.uiState.value.warningCount)
    }

    @Test
    fun unknownDrugGivesACleanResult() {
        // An unknown drug code gives an empty interaction list and no alert, not an error.
        vm.checkDrugInteractions("999", "Unknown", listOf("197805"))
        assertTrue(vm.drugInteractionResult.value!!.interactions.isEmpty())
        assertTrue(vm.activeAlerts.value.isEmpty())
    }

    @Test
    fun allergyMatchIsAHardStop() {
        // A drug whose name contains the allergen gives a DRUG_ALLERGY alert counted as a hard
        // stop.
        vm.checkDrugAllergies("7980", "Penicillin G", "Penicillins", listOf(PatientAllergy("Penicillin")))
        val alert = vm.activeAlerts.value.single()
        assertEquals(AlertType.DRUG_ALLERGY, alert.type)
        assertEquals(1, vm.uiState.value.hardStopCount)
        // Lisinopril does not match a penicillin allergy, so the count stays at one.
        vm.checkDrugAllergies("161", "Lisinopril", "ACE Inhibitors", listOf(PatientAllergy("Penicillin")))
        assertEquals(1, vm.activeAlerts.value.size)
    }

    @Test
    fun doseOutsideTheRangeRaisesADoseAlert() {
        val patient = object : ValueBase() {}
        vm.checkDose("161", patient, MedicationOrder("161", "Lisinopril", 10.0))
        // 10.0 passes, and 80.0 below exceeds the maximum, so for code 161 the limit lies between
        // the two.
        assertTrue(vm.activeAlerts.value.isEmpty())
        vm.checkDose("161", patient, MedicationOrder("161", "Lisinopril", 80.0))
        assertEquals(DoseAlertReason.EXCEEDS_MAXIMUM, vm.doseCheckResult.value!!.reason)
        assertEquals(AlertType.DOSE_CHECK, vm.activeAlerts.value.single().type)
    }

    @Test
    fun duplicateOrderIsFlagged() {
        // An existing order with the same code but a different dose still counts as a duplicate.
        vm.checkDuplicateOrder(MedicationOrder("6135", "Metformin", 500.0), listOf(MedicationOrder("6135", "Metformin", 1000.0)))
        val alert = vm.activeAlerts.value.single()
        assertEquals("Duplicate Order", alert.title)
        // The message lists each existing order as "Existing: code - name" below a heading line.
        assertEquals("Existing orders:\nExisting: 6135 - Metformin", alert.message)
    }

    @Test
    fun careGapsAndAdvisoriesForAPatient() {
        vm.loadCareGaps("P001")
        assertEquals("Breast Cancer Screening", vm.careGaps.value.single().measure.name)
        assertEquals("Care Gap: Breast Cancer Screening", vm.activeAlerts.value.single().title)

        // Same diagnosis, age and sex: an HbA1c of 8.2 raises the advisory, and 6.1 below raises
        // none.
        vm.loadBestPracticeAdvisories(listOf("E11"), 58, Gender.MALE, emptyList(), mapOf("HbA1c" to 8.2))
        assertEquals("Diabetes with elevated A1c", vm.bestPracticeAdvisories.value.single().condition)
        vm.loadBestPracticeAdvisories(listOf("E11"), 58, Gender.MALE, emptyList(), mapOf("HbA1c" to 6.1))
        assertTrue(vm.bestPracticeAdvisories.value.isEmpty())
    }

    @Test
    fun screeningsDueFollowThePatientsAgeAndSex() = runBlocking {
        // runBlocking is needed because checkScreeningsDue is suspending; at 56 a woman is also
        // due BCS and COL beyond the HBD and AWC a 30-year-old man gets.
        assertEquals(listOf("BCS", "COL", "HBD", "AWC"), vm.repository.checkScreeningsDue(56, Gender.FEMALE).map { it.measure.id })
        assertEquals(listOf("HBD", "AWC"), vm.repository.checkScreeningsDue(30, Gender.MALE).map { it.measure.id })
    }

    @Test
    fun aClosedGapStaysOffThePopulationList() {
        vm.loadCareGaps("P001")
        // Closing the patient's only gap by its id leaves John Smith as the one name on the
        // population list.
        vm.closeCareGap(vm.careGaps.value.single().id, "DR1")
        vm.loadPopulationCareGaps()
        assertEquals(listOf("John Smith"), vm.careGaps.value.map { it.patientName })
    }

    @Test
    fun checksRunAgainDoNotRepeatTheirAlerts() {
        repeat(2) {
            vm.checkDrugInteractions("1049630", "Warfarin", listOf("197805"))
            vm.loadCareGaps("P001")
        }
        // Two rounds still give one alert per check, and the care gap comes before the interaction
        // although it was checked second.
        assertEquals(listOf(AlertType.CARE_GAP, AlertType.DRUG_INTERACTION), vm.activeAlerts.value.map { it.type })
        // Both alerts are warnings, so the count is 2, not 4.
        assertEquals(2, vm.uiState.value.warningCount)
    }

    @Test
    fun acknowledgeOverrideDeferAndStatistics() {
        vm.checkDrugInteractions("1049630", "Warfarin", listOf("197805"))
        // With no drug class given, the allergy still matches on the drug's name.
        vm.checkDrugAllergies("7980", "Penicillin G", null, listOf(PatientAllergy("Penicillin")))
        vm.loadCareGaps("P001")
        // Destructuring depends on the list order, which differs from the call order above.
        val (gap, interaction, allergy) = vm.activeAlerts.value
        vm.acknowledgeAlert(interaction.id, "DR1")
        vm.overrideAlert(allergy.id, "DR1", OverrideReason.BENEFIT_OUTWEIGHS_RISK, "Monitoring in place")
        vm.deferAlert(gap.id, "DR1", 30)
        assertTrue(vm.activeAlerts.value.isEmpty())
        vm.loadAlertStatistics("DR1")
        val stats = vm.alertStatistics.value!!
        // All three alerts count in the total, while the deferred one counts neither as
        // acknowledged nor as overridden.
        assertEquals(3, stats.totalAlerts)
        assertEquals(1, stats.acknowledgedCount)
        assertEquals(1, stats.overriddenCount)
    }
}
