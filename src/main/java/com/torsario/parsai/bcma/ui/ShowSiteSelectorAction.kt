/*
 * Opens the injection-site selector by setting its shared visibility state to true.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class ShowSiteSelectorAction(
    private val showSiteSelector: MutableState<Boolean>,
) : () -> Unit {

    override operator fun invoke() {
        showSiteSelector.value = true
    }
}
