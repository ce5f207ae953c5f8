/*
 * Saves the recorded vitals into shared state, replacing any earlier set, and closes the vitals
 * dialog. The administer callbacks later read these vitals.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.VitalSigns

internal class VitalsRecordedCallback(
    private val recordedVitals: MutableState<VitalSigns?>,
    private val showVitalsDialog: MutableState<Boolean>,
) : (VitalSigns) -> Unit {

    override operator fun invoke(vitals: VitalSigns) {
        recordedVitals.value = vitals
        showVitalsDialog.value = false
    }
}
