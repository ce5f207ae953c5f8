package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/**
 * Each field reads and writes its own MutableState, so whoever created the states keeps the
 * entered verifier id, name and password.
 */
@Composable
private fun DoubleCheckSectionContent(
    verifierIdState: MutableState<String>,
    verifierNameState: MutableState<String>,
    verifierPasswordState: MutableState<String>,
) {
    // Delegated vars make each change callback write straight back into the caller's state.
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
