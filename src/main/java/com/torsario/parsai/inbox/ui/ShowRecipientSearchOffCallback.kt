/*
 * A reusable no-argument callback that closes the recipient search by setting its visibility flag
 * to false.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.MutableState

class ShowRecipientSearchOffCallback(
    private val showRecipientSearch: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRecipientSearch.value = false
    }
}
