/*
 * Reads the state's current value a single time, so later changes to the state are not observed by
 * this function.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.State

/** When already authenticated, invoke success callback. */
internal suspend fun RegisterScreenAuthCheck(
    authState: State<AuthState>,
    onRegistrationComplete: () -> Unit
) {
    if (authState.value is Authenticated) {
        onRegistrationComplete()
    }
}
