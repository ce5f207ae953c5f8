package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

/** Forwards a scanned medication barcode to the view model. */
internal class BarcodeScannedCallback(
    private val viewModel: BCMAViewModel,
) : (String) -> Unit {
    /**
     * The raw value is passed through unchanged; any parsing or validation happens in the view
     * model.
     */
    override operator fun invoke(rawValue: String) {
        viewModel.onMedicationBarcodeScanned(rawValue)
    }
}
