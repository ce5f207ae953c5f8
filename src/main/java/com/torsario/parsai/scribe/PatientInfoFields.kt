/*
 * Stacks two full-width outlined text fields from the top with an 8 dp gap, one for the patient
 * name and one for the MRN. Both read the caller's MutableState holders, and each field's handler
 * writes its own state and then passes the full name and MRN pair to onPatientInfoChanged.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable internal fun PatientInfoFields(onPatientInfoChanged: (String, String) -> Unit, nameState: MutableState<String>, mrnState: MutableState<String>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OutlinedTextField(
            value = nameState.value,
            onValueChange = PatientInfoNameChanged(onPatientInfoChanged, nameState, mrnState),
            modifier = Modifier.fillMaxWidth(),
            label = PatientNameLabel.content
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The MRN handler takes mrnState before nameState, the reverse of the name handler's
        // argument order.
        OutlinedTextField(
            value = mrnState.value,
            onValueChange = PatientInfoMrnChanged(onPatientInfoChanged, mrnState, nameState),
            modifier = Modifier.fillMaxWidth(),
            label = PatientMrnLabel.content
        )
    }
}
