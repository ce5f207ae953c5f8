/*
 * Dismisses the injection-site selector by setting its shared visibility state to false.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HideSiteSelectorAction(
    private val showSiteSelector: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showSiteSelector.value = false
    }
}
