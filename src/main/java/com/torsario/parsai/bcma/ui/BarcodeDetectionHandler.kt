/*
 * Adapts a barcode-list callback into a string callback by passing on only the first detected
 * barcode's raw value.
 */
package com.torsario.parsai.bcma.ui

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Handler for barcode detection callback
 */
internal class BarcodeDetectionHandler(
    private val onBarcodeDetected: (String) -> Unit
) : (List<Barcode>) -> Unit {
    override fun invoke(barcodes: List<Barcode>) {
        // An empty list or a null raw value produces no callback.
        barcodes.firstOrNull()?.rawValue?.let { barcodeValue ->
            onBarcodeDetected(barcodeValue)
        }
    }
}
