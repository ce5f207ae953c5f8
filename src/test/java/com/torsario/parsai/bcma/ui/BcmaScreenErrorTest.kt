package com.torsario.parsai.bcma.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.torsario.parsai.bcma.BCMAViewModel
import com.torsario.parsai.bcma.BcmaRepository
import com.torsario.parsai.bcma.ScanningState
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
class BcmaScreenErrorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val vm = BCMAViewModel(BcmaRepository())

    // The repository simulates lookups with delay(); let the main looper run them.
    private fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        compose.waitForIdle()
    }

    private fun scan(barcode: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(barcode)
        compose.onNodeWithText("Scan").performClick()
        settle()
    }

    @Test
    fun badMedicationBarcodeShowsTheMessageAndStartsOver() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { BCMAScreen(viewModel = vm) }
        compose.onNodeWithText("Scan Patient Wristband").performClick()
        scan("12345678")
        vm.startMedicationScan(vm.uiState.value.currentMAR!!.entries.first { it.medicationEntryId == "MAR002" })
        compose.waitForIdle()
        scan("12345")
        assertEquals(ScanningState.ERROR, vm.scanningState.value)
        compose.onNodeWithText("Medication scan failed: Invalid medication barcode format").assertExists()
        compose.onNodeWithText("Start Over").performClick()
        compose.onNodeWithText("Scan Patient Wristband").assertExists()
    }
}
