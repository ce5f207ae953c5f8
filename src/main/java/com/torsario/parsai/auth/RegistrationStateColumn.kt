/*
 * Picks the registration card's content from the current auth state. It shows a progress view
 * while authenticating, an error view with retry on failure, and otherwise the register prompt.
 * Reading authState.value during composition subscribes the column, so it recomposes when the
 * state changes.
 */
package com.torsario.parsai.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RegistrationStateColumn(private val authState: State<AuthState>, private val viewModel: AuthViewModel, private val browserLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>) {
    /**
     * Declared as a ColumnScope extension, so it can be invoked only inside a column scope such as
     * the Card's content lambda supplies. The scope itself is not otherwise used.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Every state other than Authenticating and AuthError, including Authenticated, falls
            // to the register prompt.
            when (authState.value) {
                is Authenticating -> {
                    RegistrationInProgressContent()
                }
                is AuthError -> {
                    // Retry only clears the error through ClearErrorAction, which returns the card
                    // to whichever branch the next state selects, and does not relaunch the
                    // browser.
                    RegistrationErrorContent(
                        message = (authState.value as AuthError).message,
                        onRetryClick = ClearErrorAction(viewModel)
                    )
                }
                else -> {
                    // A new LaunchRegistrationAction is built on each composition of this branch,
                    // capturing the current view model and launcher.
                    RegistrationContent(
                        onRegisterClick = LaunchRegistrationAction(viewModel, browserLauncher)
                    )
                }
            }
        }
    }
}
