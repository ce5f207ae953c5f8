/*
 * Resets patient search by emptying the shared query text and setting the show-search flag to
 * false.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.MutableState

internal class EMRScreenClearSearchAction(
    private val searchQuery: MutableState<String>,
    private val showPatientSearch: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
        showPatientSearch.value = false
    }
}
