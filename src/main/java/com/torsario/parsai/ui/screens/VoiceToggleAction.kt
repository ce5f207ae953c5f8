/*
 * Handles the voice button: after a long-press haptic it checks RECORD_AUDIO when called and
 * either toggles recording on the view model or asks for the permission.
 */
package com.torsario.parsai.ui.screens

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.torsario.parsai.ui.ChatViewModel

internal class VoiceToggleAction(
    private val haptic: HapticFeedback,
    private val context: Context,
    private val viewModel: ChatViewModel,
    private val micPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    operator fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        // Checked on every press because the user can revoke the permission in system settings at
        // any time.
        val hasPermission =
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            viewModel.toggleRecording()
        } else {
            // No recording starts on this path; toggling waits for whatever handles the launcher's
            // Boolean result.
            micPermissionLauncher.launch(
                android.Manifest.permission.RECORD_AUDIO,
            )
        }
    }
}
