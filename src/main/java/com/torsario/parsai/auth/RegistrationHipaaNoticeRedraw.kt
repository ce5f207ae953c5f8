/*
 * Callable wrapper that renders RegistrationHipaaNotice, which takes no arguments.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class RegistrationHipaaNoticeRedraw {
    @Composable
    operator fun invoke() {
        RegistrationHipaaNotice()
    }
}
