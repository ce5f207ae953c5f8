/*
 * Recomposes BottomInfoSection with the scan mode, medication and cancel callback it was built
 * with.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.Medication2
import com.torsario.parsai.bcma.ScanMode

internal class BottomInfoSectionRetry : (Composer?, Int) -> Unit {
    private val scanMode: ScanMode
    private val medication: Medication2?
    private val onCancel: () -> Unit
    private val changed: Int

    override fun invoke(composer: Composer?, flags: Int) {
        // Each call passes the same captured arguments, with flags derived from the stored changed
        // value with bit 1 set.
        BottomInfoSection(scanMode, medication, onCancel, composer, updateChangedFlags(changed or 1))
    }

    constructor(scanMode: ScanMode, medication: Medication2?, onCancel: () -> Unit, changed: Int) {
        this.scanMode = scanMode
        this.medication = medication
        this.onCancel = onCancel
        this.changed = changed
    }
}
