/*
 * Click action that closes the delete confirmation by setting the shared flag to false.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class CancelDeleteAction(
    private val showDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirm.value = false
    }
}
