/*
 * Lays out the bottom information panel as a full-width padded column: medication details when
 * relevant, the supported barcode formats for the current mode, and a full-width cancel button
 * wired to onCancel. Arguments are captured at construction and read on every invoke.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.ScanMode

internal class BottomInfoSectionContent : (Composer?, Int) -> Unit {
    private val scanMode: ScanMode
    private val medication: Medication2?
    private val onCancel: () -> Unit



    constructor(scanMode: ScanMode, medication: Medication2?, onCancel: () -> Unit) {

        this.scanMode = scanMode
        this.medication = medication
        this.onCancel = onCancel


    }

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Medication details appear only in MEDICATION mode and only once a medication is
            // known; with a null medication the panel starts with the formats list.
            if (scanMode == ScanMode.MEDICATION && medication != null) {
                medicationDetails(medication, composer, 8)
                k2_2.p(12, Modifier.Companion, composer, 6)
            }

            supportedFormats(scanMode, composer, 0)
            k2_2.p(12, Modifier.Companion, composer, 6)
            // The button shows in every mode and calls onCancel directly on click.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
                content = MedicationScanScreenLambdas.cancelButtonContent
            )
        }    }
}
