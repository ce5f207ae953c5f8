package com.torsario.parsai.pmail.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Opens the system document picker with the wildcard MIME filter, so any file type can be chosen
 * as an attachment.
 */
internal class OpenFilePickerAction(
    private val haptics: HapticFeedback,
    private val filePicker: ManagedActivityResultLauncher<Array<String>, *>
) : () -> Unit {

    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        filePicker.launch(arrayOf("*/*"))
    }
}
