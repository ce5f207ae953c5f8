/*
 * Text-change callback that writes each new value into the shared patient name state, so readers
 * of that state recompose.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.MutableState

internal class PatientNameSetter(
    private val patientName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        patientName.value = s
    }
}
