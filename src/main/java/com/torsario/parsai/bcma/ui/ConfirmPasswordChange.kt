/*
 * Adapts a string MutableState into a callback that overwrites it with each input.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

class ConfirmPasswordChange(private val confirmPassword: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(s: String) {
        confirmPassword.value = s
    }
}
