/*
 * Callable wrapper that renders RegistrationHeader, which takes no arguments.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegistrationHeaderRedraw {
    @Composable
    operator fun invoke() {
        RegistrationHeader()
    }
}
