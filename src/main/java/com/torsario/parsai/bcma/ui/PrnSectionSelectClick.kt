/*
 * Binds one entry to the selection callback, giving a no-argument click handler that reports that
 * entry.
 */
package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.MedicationAdministrationEntry

private class PrnSectionSelectClick(

	private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,

	private val entry: MedicationAdministrationEntry) : () -> Unit {

	override fun invoke() {

		onSelectMedication.invoke(entry)

	}

}
