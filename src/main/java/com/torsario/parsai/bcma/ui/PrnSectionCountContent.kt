/*
 * Row-scoped content that shows how many entries the captured prnMedications list holds.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.bcma.MedicationAdministrationEntry

private class PrnSectionCountContent(

	private val prnMedications: List<MedicationAdministrationEntry>) : (RowScope, Composer?, Int) -> Unit {

	@Composable

	override fun invoke(
		p1: RowScope,
		p2: Composer?,
		p3: Int
	) {

		// The list size is shown as plain text, so an empty list shows 0.
		Text(text = prnMedications.size.toString())

	}

}
