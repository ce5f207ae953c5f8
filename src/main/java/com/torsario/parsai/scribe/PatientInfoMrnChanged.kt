/*
 * Builds the MRN field's change handler, which stores the new text and reports it with the current
 * name, so name "Ann" and typed "12" give ("Ann", "12").
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable internal fun PatientInfoMrnChanged(onPatientInfoChanged: (String, String) -> Unit, mrnState: MutableState<String>, nameState: MutableState<String>): (String) -> Unit {
    // Rebuilt only when the callback changes, so passing new state holders alone keeps the ones
    // first captured.
    return remember(onPatientInfoChanged) {
        { value: String ->
            mrnState.value = value
            onPatientInfoChanged(nameState.value, value)
        }
    }
}
