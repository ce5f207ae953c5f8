/*
 * Two Compose dialogs gate an override. OverrideScreen collects a reason, optional free text, a
 * password typed twice and a risk acknowledgement, then passes a reason string and the password to
 * onSubmit. SupervisorOverrideDialog collects an ID, a name, a password and an approval tick, then
 * passes only the ID and name to onApproved. Each dialog keeps its inputs in remembered mutable
 * state, so values survive recomposition but reset when the dialog leaves composition. Closing
 * either dialog is the caller's job: it must stop composing the dialog after a callback fires.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.OverrideReason

/**
 * Override screen — the nurse selects an override reason, re-enters the password
 * and acknowledges the risk before the override is submitted.
 */

@Composable
fun OverrideScreen(
    reason: OverrideReason,
    onSubmit: (reason: String, password: String) -> Unit,
    onCancel: () -> Unit
) {
    // The remember call has no key, so only the first reason passed in is used; later changes to
    // the parameter are ignored while the dialog stays composed.
    val selectedReason = remember { mutableStateOf(reason) }
    val customReason = remember { mutableStateOf("") }
    // The password and its confirmation must be exactly equal for submit to enable, so trailing
    // spaces in one field keep the button disabled.
    val password = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val acknowledgeRisk = remember { mutableStateOf(false) }

    // Dismissing by back press or an outside tap calls onCancel, the same as the Cancel button.
    // Submit is enabled only when the password is not blank, both password fields match, the
    // acknowledgement is ticked, and the reason is not OTHER or has non-blank custom text. For
    // example, OTHER with custom text of "  " keeps the button disabled even with matching
    // passwords. Any other reason is submitted as its enum name.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Button(
                onClick = {
                    // Free text for "Other", otherwise the selected reason; then the nurse's password
                    onSubmit(
                        if (selectedReason.value == OverrideReason.OTHER) customReason.value
                        else selectedReason.value.name,
                        password.value
                    )
                },
                enabled = password.value.isNotBlank() &&
                    password.value == confirmPassword.value &&
                    (selectedReason.value != OverrideReason.OTHER || customReason.value.isNotBlank()) &&
                    acknowledgeRisk.value
            ) {
                Text("Submit Override")
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text("Cancel")
            }
        },
        text = {
            OverrideScreenContent(selectedReason, customReason, password, confirmPassword, acknowledgeRisk)
        }
    )
}

// ── Supervisor Override Dialog ──

/**
 * Dialog in which a supervisor enters ID, name and password and approves or denies the override.
 */
@Composable
fun SupervisorOverrideDialog(
    onApproved: (supervisorId: String, supervisorName: String) -> Unit,
    onDenied: () -> Unit
) {
    // Empty strings and an unticked approval mean the Approve button starts disabled.
    val supervisorId = remember { mutableStateOf("") }
    val supervisorName = remember { mutableStateOf("") }
    val supervisorPassword = remember { mutableStateOf("") }
    val supervisorApproves = remember { mutableStateOf(false) }

    // The empty onDismissRequest means back presses and outside taps do nothing, so the supervisor
    // must choose Approve or Deny. Approve needs non-blank ID, name and password plus the tick;
    // whitespace-only input counts as blank.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("Supervisor Override Required", fontWeight = FontWeight.Bold, color = Color.White) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Warning banner
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.errorContainer
                ) {
                    Row(
                        modifier = Modifier.padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null content description marks the icon as decorative, because the
                        // banner text beside it carries the message.
                        Icon(Icons.Default.AdminPanelSettings, null, tint = MaterialTheme.colorScheme.error)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "This override exceeds standard nursing scope and requires supervisor approval.",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onErrorContainer
                        )
                    }
                }

                Text(
                    "Supervisor Identity",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )

                // singleLine keeps the ID on one line, so the Enter key cannot add a newline to
                // the value passed to onApproved.
                OutlinedTextField(
                    value = supervisorId.value,
                    onValueChange = { supervisorId.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Supervisor ID") },
                    singleLine = true
                )

                OutlinedTextField(
                    value = supervisorName.value,
                    onValueChange = { supervisorName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Full Name") },
                    singleLine = true
                )

                HorizontalDivider()

                Text(
                    "Password Verification",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )

                // PasswordVisualTransformation only masks what is drawn on screen;
                // supervisorPassword still holds the typed characters as plain text.
                OutlinedTextField(
                    value = supervisorPassword.value,
                    onValueChange = { supervisorPassword.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Supervisor Password") },
                    leadingIcon = { Icon(Icons.Default.Lock, null) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    supportingText = { Text("Biometric verification also required (simulated).") }
                )

                HorizontalDivider()

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checked colour uses the theme's error colour, which matches the warning
                    // banner above.
                    Checkbox(
                        checked = supervisorApproves.value,
                        onCheckedChange = { supervisorApproves.value = it },
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colorScheme.error
                        )
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "I approve this override and accept accountability as supervisor.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = { onApproved(supervisorId.value, supervisorName.value) },
                enabled = supervisorId.value.isNotBlank() &&
                    supervisorName.value.isNotBlank() &&
                    supervisorPassword.value.isNotBlank() &&
                    supervisorApproves.value
            ) {
                Text("Approve Override")
            }
        },
        dismissButton = {
            TextButton(onClick = onDenied) {
                // Deny calls onDenied with no field values, so anything typed in the form is not
                // passed back to the caller.
                Text("Deny — Pause for Remediation")
            }
        }
    )
}
