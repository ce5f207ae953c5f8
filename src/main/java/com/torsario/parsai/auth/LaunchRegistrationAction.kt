/*
 * Click callback that fetches the registration intent from the view model and starts it through
 * the given activity-result launcher.
 */
package com.torsario.parsai.auth

internal class LaunchRegistrationAction(private val viewModel: AuthViewModel, private val browserLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>) : () -> Unit {
    override fun invoke() {
        browserLauncher.launch(viewModel.getRegistrationIntent())
    }
}
