package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.bcma.MedicationAdministrationEntry

/**
 * Captures the arguments of a PRNMedicationItem call for restart; p2 goes unused and changed keeps
 * the caller's flags.
 */
private class PrnMedicationItemLambda(

	private val entry: MedicationAdministrationEntry,

	private val onClick: () -> Unit,

	private val changed: Int) : (Composer?, Int) -> Unit {

	// Restarts PRNMedicationItem with the force bit set in its changed flags
	override fun invoke(p1: Composer?, p2: Int) {

		// Or-ing 1 sets the force bit so the restarted item recomposes.
		PRNMedicationItem(entry = entry,

			onClick = onClick,

			p1, updateChangedFlags(changed or 1))

	}

}
