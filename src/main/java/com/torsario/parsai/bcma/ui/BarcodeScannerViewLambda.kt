/*
 * Re-runs BarcodeScannerView with the scan mode and detection callback captured at construction,
 * as a (Composer, Int) callback that recomposes the scanner view.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.ScanMode

internal class BarcodeScannerViewLambda : (Composer?, Int) -> Unit {

    private val scanMode: ScanMode
    private val onBarcodeDetected: (String) -> Unit
    private val changed: Int

    constructor(scanMode: ScanMode, onBarcodeDetected: (String) -> Unit, changed: Int) {
        this.scanMode = scanMode
        this.onBarcodeDetected = onBarcodeDetected
        this.changed = changed
    }

    override fun invoke(composer: Composer?, flags: Int) {
        // Flags are built from the captured changed value with bit 1 set, not from the flags
        // argument.
        BarcodeScannerView(scanMode, onBarcodeDetected, composer, updateChangedFlags(changed or 1))
    }
}
