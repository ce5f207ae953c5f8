/*
 * Each call reads the fields' current texts and calls onSave once with the result.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.VitalSigns

// Builds the vital signs from the entered texts; blank or malformed fields become null.
internal class VitalsRecordingDialogSaveAction(private val onSave: (VitalSigns) -> Unit, private val systolic: MutableState<String>, private val diastolic: MutableState<String>, private val heartRate: MutableState<String>, private val respRate: MutableState<String>, private val temp: MutableState<String>, private val spO2: MutableState<String>, private val pain: MutableState<String>, private val glucose: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // Temperature alone parses as a Double and the other seven as Int: "98.6" gives null for
        // systolic but 98.6 for temp, and " 120" gives null because the text is not trimmed.
        onSave(VitalSigns(systolic.value.toIntOrNull(), diastolic.value.toIntOrNull(), heartRate.value.toIntOrNull(), respRate.value.toIntOrNull(), temp.value.toDoubleOrNull(), spO2.value.toIntOrNull(), pain.value.toIntOrNull(), glucose.value.toIntOrNull()))
    }
}
