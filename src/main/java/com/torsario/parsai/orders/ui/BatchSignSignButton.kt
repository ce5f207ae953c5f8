/*
 * Button that forwards the current password to onSign, enabled only when the password is not blank
 * and isLoading is false.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun BatchSignSignButton(
    onSign: (String) -> Unit,
    isLoading: Boolean,
    password: MutableState<String>
) {
    // The cached action reads password.value when clicked, so later typing is still passed; it is
    // rebuilt only when onSign changes.
    val action = remember(onSign) { BatchSignActionLambda(onSign, password) }
    Button(
        onClick = action,
        enabled = password.value.isNotBlank() && !isLoading,
        content = { BatchSignSignLabel.invoke(this) }
    )
}
