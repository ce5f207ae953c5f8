/*
 * Switch listener that copies each new checked value into the shared share-with-team state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.MutableState

internal class ShareWithTeamChanged(
    private val shareWithTeam: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.shareWithTeam.value = value
    }
}
