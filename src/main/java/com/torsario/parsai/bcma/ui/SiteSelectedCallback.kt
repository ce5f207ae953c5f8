/*
 * Stores the chosen injection site in shared state and then closes the site selector. The
 * administer callbacks read that site when the administration is confirmed.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState
import com.torsario.parsai.bcma.InjectionSite

internal class SiteSelectedCallback(
    private val selectedSite: MutableState<InjectionSite>,
    private val showSiteSelector: MutableState<Boolean>,
) : (InjectionSite) -> Unit {

    override operator fun invoke(site: InjectionSite) {
        selectedSite.value = site
        showSiteSelector.value = false
    }
}
