/*
 * Holds the medication, entries, hour list and callback of one MedicationGridRow call so Compose
 * can run it again with a fresh composer. All four values are passed back unchanged on every
 * rerun.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.Medication2

private class MedicationGridRowLambda(

	private val medication: Medication2,

	private val entries: List<MedicationAdministrationEntry>,

	private val hours: List<Int>,

	private val onSelectEntry: (MedicationAdministrationEntry) -> Unit,

	private val changed: Int) : (Composer?, Int) -> Unit {

	// Restarts MedicationGridRow with the force bit set in its changed flags
	override fun invoke(p1: Composer?, p2: Int) {

		// The incoming p2 is unused. The flags come from the captured changed value with bit 0
		// set, passed through updateChangedFlags.
		MedicationGridRow(medication = medication,

			entries = entries,

			hours = hours,

			onSelectEntry = onSelectEntry,

			p1, updateChangedFlags(changed or 1))

	}

}
