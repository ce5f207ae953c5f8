package com.torsario.parsai.auth

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Callback for the browserLauncher result.
 */
internal class BrowserLauncherCallback(
    private val viewModel: AuthViewModel
) : (ActivityResult) -> Unit {
    /**
     * Only a cancelled result changes anything here; every other result code is ignored.
     */
    override fun invoke(result: ActivityResult) {
        // Clear the error when the browser flow was cancelled
        if (result.resultCode == Activity.RESULT_CANCELED) {
            viewModel.clearError()
        }
    }
}
