/*
 * Scanner stand-in: not the camera and not ML Kit barcode scanning (a device, not rebuilt). It stands where
 * MedicationScanScreen's BarcodeScannerView shows the camera preview, and hands the code the barcode text the
 * run gives: the system property parsai.scan.PATIENT / parsai.scan.MEDICATION, or what is typed into its field,
 * when "Scan" is clicked. The value goes through the code's own BarcodeDetectedCallback (cooldown, repeat
 * filter) to the screen's handler, so the view model's parsing and checks run on it.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.ScanMode

@Composable
internal fun BarcodeScannerView(scanMode: ScanMode, onBarcodeDetected: (String) -> Unit) {
    val text = remember(scanMode) { mutableStateOf(System.getProperty("parsai.scan.$scanMode").orEmpty()) }
    val detected = remember(scanMode, onBarcodeDetected) {
        BarcodeDetectedCallback(onBarcodeDetected, mutableStateOf(false), mutableStateOf(""))
    }
    Column(Modifier.padding(16.dp)) {
        Text(if (scanMode == ScanMode.PATIENT) "Scan patient wristband" else "Scan medication barcode")
        OutlinedTextField(value = text.value, onValueChange = { text.value = it }, label = { Text("Barcode") })
        Button(onClick = { detected(text.value) }) { Text("Scan") }
    }
}
