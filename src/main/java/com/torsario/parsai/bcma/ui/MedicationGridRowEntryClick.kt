/*
 * Binds one entry to a selection callback, giving a no-argument click handler that reports that
 * entry.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.MedicationAdministrationEntry

private class MedicationGridRowEntryClick(

	private val onSelectEntry: (MedicationAdministrationEntry) -> Unit,

	private val entry: MedicationAdministrationEntry) : () -> Unit {

	override fun invoke() {

		onSelectEntry.invoke(entry)

	}

}
