/*
 * Callback that writes each received string into the wrapped MutableState.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

class PasswordChange(private val password: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(s: String) {
        password.value = s
    }
}
