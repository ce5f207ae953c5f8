/*
 * Renders the login screen body by branching on the current auth state. It shows a loading view,
 * then login and register buttons when signed out, then progress, error or welcome views. Button
 * clicks get an intent from the view model and start it through the supplied activity-result
 * launcher, so the browser result goes to that launcher's registered callback.
 */
package com.torsario.parsai.auth

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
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
import androidx.fragment.app.FragmentActivity
import android.content.Intent

/**
 * Compose slot wrapper for LoginScreen content.
 *
 * This slot provides the main content Column layout for LoginScreen.
 */
internal class LoginScreenContentSlot(
    private val authState: State<AuthState>,
    private val viewModel: AuthViewModel,
    private val browserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val activity: FragmentActivity?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A nested full-width Column with 24dp padding on every side stacks the chosen content
        // from the top, centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading authState.value during composition subscribes this slot to the State, so a
            // state change recomposes it and picks a new branch; states not listed here draw
            // nothing.
            when (val state = authState.value) {
                is Loading -> {
                    LoadingContent()
                }
                is Unauthenticated -> {
                    // Each click asks the view model for a new intent instead of reusing one built
                    // at composition time, then launches it.
                    LoginContent(
                        onLoginClick = {
                            val loginIntent = viewModel.getLoginIntent()
                            browserLauncher.launch(loginIntent)
                        },
                        onRegisterClick = {
                            val registerIntent = viewModel.getRegistrationIntent()
                            browserLauncher.launch(registerIntent)
                        }
                    )
                }
                is Authenticating,
                is Refreshing,
                is AuthError,
                is Authenticated -> {
                    // Retry only calls clearError and does not relaunch the browser, and
                    // Authenticated reuses the loading view with a welcome message.
                    when (state) {
                        is Authenticating -> AuthenticatingContent()
                        is Refreshing -> RefreshingContent()
                        is AuthError -> ErrorContent(
                            message = state.message,
                            code = state.code,
                            onRetryClick = {
                                viewModel.clearError()
                            }
                        )
                        is Authenticated -> LoadingContent("Welcome!")
                        else -> { }
                    }
                }
                else -> { }
            }
        }
    }
}
