/*
 * Callable wrapper that renders RegistrationInProgressContent, which takes no arguments.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegistrationInProgressContentRedraw {
    @Composable
    operator fun invoke() {
        RegistrationInProgressContent()
    }
}
