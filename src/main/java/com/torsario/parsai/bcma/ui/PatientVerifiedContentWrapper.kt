/*
 * Captures a possibly null patient, the due and late medication lists and three callbacks, and
 * passes them unchanged to PatientVerifiedContent whenever it is invoked as a two-argument
 * composable function. The Composer and integer arguments are ignored, so every call renders from
 * the values fixed at construction, and showing different data takes a new instance.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.PatientWristband
import kotlin.jvm.internal.Lambda

private class PatientVerifiedContentWrapper(
    private val patient: PatientWristband?,
    private val dueMedications: List<MedicationAdministrationEntry>,
    private val lateMedications: List<MedicationAdministrationEntry>,
    private val onSelectMedication: (MedicationAdministrationEntry) -> Unit,
    private val onViewFullMAR: () -> Unit,
    private val onScanNewPatient: () -> Unit,
) : Lambda(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        PatientVerifiedContent(
            patient = patient,
            dueMedications = dueMedications,
            lateMedications = lateMedications,
            onSelectMedication = onSelectMedication,
            onViewFullMAR = onViewFullMAR,
            onScanNewPatient = onScanNewPatient
        )
    }
}
