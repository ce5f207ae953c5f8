/*
 * Activity-result callback for the browser launch: a cancelled result clears the view model's
 * error, and any other result code is ignored.
 */
package com.torsario.parsai.auth

import androidx.activity.result.ActivityResult

internal class BrowserResultHandler(private val viewModel: AuthViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_CANCELED) {
            viewModel.clearError()
        }
    }
}
