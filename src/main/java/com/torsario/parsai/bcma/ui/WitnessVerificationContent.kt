/*
 * Shows which medication needs a witness and collects the witness id, name and password into
 * MutableState holders owned by the caller. The class keeps no state of its own. Each field shows
 * its holder's current value and writes every edit back through onValueChange, so the caller can
 * read the entered text. Writing the new value also triggers a recomposition that displays it.
 * Labels and leading icons come from shared AdministrationScreenLambdas values.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Main content of the WitnessVerificationDialog.
 * Renders the medication name and the three credential entry fields.
 */
private class WitnessVerificationContent(
    private val medicationName: String,
    private val witnessIdState: MutableState<String>,
    private val witnessNameState: MutableState<String>,
    private val witnessPasswordState: MutableState<String>
) {
    /**
     * The invoke operator lets an instance be called like a composable function, for example
     * content(), inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Adds 12 dp of space between each pair of stacked children.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "A witness is required for: $medicationName",
                style = MaterialTheme.typography.bodyMedium
            )
            // The field displays only witnessIdState.value, so without the write-back in
            // onValueChange typed characters would never appear.
            OutlinedTextField(
                value = witnessIdState.value,
                onValueChange = { witnessIdState.value = it },
                label = AdministrationScreenLambdas.witnessIdLabel,
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = AdministrationScreenLambdas.witnessIdIcon
            )
            OutlinedTextField(
                value = witnessNameState.value,
                onValueChange = { witnessNameState.value = it },
                label = AdministrationScreenLambdas.witnessNameLabel,
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = AdministrationScreenLambdas.witnessNameIcon
            )
            // PasswordVisualTransformation masks only what is drawn on screen, and
            // witnessPasswordState still holds the plain text.
            OutlinedTextField(
                value = witnessPasswordState.value,
                onValueChange = { witnessPasswordState.value = it },
                label = AdministrationScreenLambdas.witnessPasswordLabel,
                modifier = Modifier.fillMaxWidth(),
                visualTransformation = PasswordVisualTransformation(),
                leadingIcon = AdministrationScreenLambdas.witnessPasswordIcon
            )
            Text(
                "By entering credentials, the witness confirms they have independently verified this medication.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
