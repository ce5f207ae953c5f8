/*
 * Dismisses the video dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class ChatScreenLambda8_1(
    private val showVideoDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showVideoDialog.value = false
    }
}
