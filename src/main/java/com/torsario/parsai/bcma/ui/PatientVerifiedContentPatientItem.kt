/*
 * Wraps a wristband as a three-argument lazy-list item function. Each call renders PatientInfoCard
 * for the captured patient and ignores the item scope, the nullable Composer and the integer.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.bcma.PatientWristband
import kotlin.jvm.internal.Lambda

private class PatientVerifiedContentPatientItem(
    private val patient: PatientWristband
) : Lambda(3), Function3<LazyItemScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int
    ) {
        PatientInfoCard(patient = patient)
    }
}
