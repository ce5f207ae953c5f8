/*
 * Wrapper that renders RegistrationContent with the stored click callback when invoked in
 * composition.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegistrationContentRedraw(private val onRegisterClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        RegistrationContent(onRegisterClick = onRegisterClick)
    }
}
