/*
 * Renders the second-nurse verification fields for a high-alert double-check and binds them to
 * state the caller owns. DoubleCheckSectionContent reads three MutableState holders through
 * property delegates. It passes the current strings, plus lambdas that write back into those same
 * holders, to the stateless DoubleCheckSection. Each keystroke therefore updates the caller's
 * state, which triggers recomposition and feeds the new text back into the fields.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
internal fun DoubleCheckSectionContent(
    verifierIdState: MutableState<String>,
    verifierNameState: MutableState<String>,
    verifierPasswordState: MutableState<String>,
) {
    // Delegating to the holders means the assignments in the lambdas below change the caller's
    // state rather than a local copy.
    var verifierId by verifierIdState
    var verifierName by verifierNameState
    var verifierPassword by verifierPasswordState

    DoubleCheckSection(
        verifierId = verifierId,
        verifierName = verifierName,
        verifierPassword = verifierPassword,
        onVerifierIdChange = { verifierId = it },
        onVerifierNameChange = { verifierName = it },
        onVerifierPasswordChange = { verifierPassword = it }
    )
}

/** The second nurse's identity and password for a high-alert double-check. */
@Composable
fun DoubleCheckSection(
    verifierId: String,
    verifierName: String,
    verifierPassword: String,
    onVerifierIdChange: (String) -> Unit,
    onVerifierNameChange: (String) -> Unit,
    onVerifierPasswordChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Second Nurse Verification", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        // The positional arguments map to value, onValueChange and modifier, and singleLine keeps
        // the ID on one line.
        OutlinedTextField(verifierId, onVerifierIdChange, Modifier.fillMaxWidth(), label = { Text("Verifier ID") }, singleLine = true)
        OutlinedTextField(verifierName, onVerifierNameChange, Modifier.fillMaxWidth(), label = { Text("Verifier Name") }, singleLine = true)
        // The password is masked on screen only, so the state still holds the plain text.
        OutlinedTextField(
            verifierPassword, onVerifierPasswordChange, Modifier.fillMaxWidth(), label = { Text("Verifier Password") },
            visualTransformation = PasswordVisualTransformation(), singleLine = true
        )
    }
}
