/*
 * Gates barcode values from the camera analyzer so each distinct value reaches onBarcodeDetected
 * once, with a two-second lockout after each accepted scan. The lockout flag and last value live
 * in MutableState objects passed in, so they persist across callback instances.
 */
package com.torsario.parsai.bcma.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState

internal class BarcodeDetectedCallback : (String) -> Unit {
    private val onBarcodeDetected: (String) -> Unit
    private val scanCooldown: MutableState<Boolean>
    private val lastScannedValue: MutableState<String>

    constructor(onBarcodeDetected: (String) -> Unit, scanCooldown: MutableState<Boolean>, lastScannedValue: MutableState<String>) : super() {
        this.onBarcodeDetected = onBarcodeDetected
        this.scanCooldown = scanCooldown
        this.lastScannedValue = lastScannedValue
    }

    override fun invoke(value: String) {
        // Example: "A" passes and starts the lockout; "A" again is dropped even after 2 s; "B"
        // arriving during the lockout is dropped and not recorded.
        if (!scanCooldown.value && value != lastScannedValue.value) {
            lastScannedValue.value = value
            scanCooldown.value = true
            onBarcodeDetected(value)
            // Accept scans again once the cooldown has elapsed
            Handler(Looper.getMainLooper()).postDelayed({ scanCooldown.value = false }, 2000L)
        }
    }
}
