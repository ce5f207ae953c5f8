/*
 * Shows a button that, when clicked, parses the eight held texts into a VitalSigns and gives it to
 * onSave.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torsario.parsai.bcma.VitalSigns

internal class VitalsRecordingDialogContent(private val onSave: (VitalSigns) -> Unit, private val systolic: MutableState<String>, private val diastolic: MutableState<String>, private val heartRate: MutableState<String>, private val respRate: MutableState<String>, private val temp: MutableState<String>, private val spO2: MutableState<String>, private val pain: MutableState<String>, private val glucose: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // The action is remembered on onSave alone, so it is rebuilt only when onSave changes; it
        // keeps the state holders and reads their values at click time.
        Button(onClick = remember(onSave) { VitalsRecordingDialogSaveAction(onSave, systolic, diastolic, heartRate, respRate, temp, spO2, pain, glucose) }, content = AdministrationScreenLambdas.administrationLambda10)
    }
}
