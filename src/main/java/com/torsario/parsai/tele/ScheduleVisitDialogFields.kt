/*
 * Renders the body of the scheduling dialog: an intro line, then full-width patient name and
 * reason text fields. The caller owns both MutableState objects, so whoever created them reads
 * back what is typed here. Each keystroke passes through a setter object that writes into that
 * state.
 */
package com.torsario.parsai.tele

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ScheduleVisitDialogFields(
    private val patientName: MutableState<String>,
    private val reason: MutableState<String>,
) {
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Schedule a video consultation with your patient.")
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = patientName.value,
                onValueChange = remember { PatientNameSetter(patientName) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Patient name") },
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = reason.value,
                onValueChange = remember { ReasonSetter(reason) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Reason (optional)") },
            )
        }
    }
}
