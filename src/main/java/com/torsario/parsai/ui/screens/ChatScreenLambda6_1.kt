/*
 * Dismisses the image dialog by setting its shared visibility flag to false.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.MutableState

internal class ChatScreenLambda6_1(
    private val showImageDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        showImageDialog.value = false
    }
}
