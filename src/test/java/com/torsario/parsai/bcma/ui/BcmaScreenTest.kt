package com.torsario.parsai.bcma.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torsario.parsai.bcma.AdministrationStatus
import com.torsario.parsai.bcma.BCMAViewModel
import com.torsario.parsai.bcma.BcmaRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** BCMAScreen with the view model the Hilt code builds (BcmaRepository); barcodes go in through the scanner stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w480dp-h2400dp")
class BcmaScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val vm = BCMAViewModel(BcmaRepository())

    // The repository simulates lookups with delay(); let the main looper run them.
    private fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        compose.waitForIdle()
    }

    private fun scan(barcode: String) {
        compose.onNode(hasSetTextAction()).performTextInput(barcode)
        compose.onNodeWithText("Scan").performClick()
        settle()
    }

    @Test
    fun scanVerifyAndAdministerLisinopril() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BCMAScreen(viewModel = vm) }
        compose.onNodeWithText("Scan Patient Wristband").performClick()
        scan("12345678")
        compose.onNodeWithText("View MAR").assertExists()
        // The entry chosen on the MAR (PatientMARScreen's onSelectMedication) starts the medication scan.
        vm.startMedicationScan(vm.uiState.value.currentMAR!!.entries.first { it.medicationEntryId == "MAR002" })
        compose.waitForIdle()
        scan("010030037818102017301231")
        compose.onNodeWithText("Verify time manually").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Administer Medication").performClick()
        settle()
        compose.onNodeWithText("Medication Administered").assertExists()
        assertEquals(AdministrationStatus.GIVEN, vm.uiState.value.lastAdministration!!.status)
    }
}
