/*
 * Builds the name field's change handler, which stores the new text and reports it with the
 * current MRN, so typed "Ann" and MRN "12" give ("Ann", "12").
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable internal fun PatientInfoNameChanged(onPatientInfoChanged: (String, String) -> Unit, nameState: MutableState<String>, mrnState: MutableState<String>): (String) -> Unit {
    // Rebuilt only when the callback changes, so passing new state holders alone keeps the ones
    // first captured.
    return remember(onPatientInfoChanged) {
        { value: String ->
            nameState.value = value
            onPatientInfoChanged(value, mrnState.value)
        }
    }
}
