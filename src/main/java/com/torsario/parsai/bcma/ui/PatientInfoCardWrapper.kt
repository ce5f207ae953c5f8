/*
 * Adapts a wristband into a two-argument composable function that renders PatientInfoCard for it
 * and ignores the Composer and integer it is given.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.bcma.PatientWristband
import kotlin.jvm.internal.Lambda

private class PatientInfoCardWrapper(
    private val patient: PatientWristband
) : Lambda(2), Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        PatientInfoCard(patient = patient)
    }
}
