/*
 * Holds the arguments of one ListView call so Compose can run that call again later with a
 * composer it supplies. It forwards its own captured changed flags, not the incoming integer.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationAdministrationRecord

private class ListViewLambda(

	private val mar: MedicationAdministrationRecord,

	private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,

	private val changed: Int) : (Composer?, Int) -> Unit {

	// Restarts ListView with the force bit set in its changed flags
	override fun invoke(p1: Composer?, p2: Int) {

		// p2 is ignored. Bit 0 is OR-ed into the captured flags, and the result goes through
		// updateChangedFlags before ListView receives it.
		ListView(mar = mar,

			onSelectMedication = onSelectMedication,

			p1, updateChangedFlags(changed or 1))

	}

}
