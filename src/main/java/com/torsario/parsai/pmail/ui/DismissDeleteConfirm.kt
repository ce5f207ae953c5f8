/*
 * Dismiss handler for the delete confirmation that hides it by setting the shared flag to false.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.MutableState

internal class DismissDeleteConfirm(
    private val showDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirm.value = false
    }
}
