/*
 * Writes the received flag into the shared showPatientSearch state, opening or closing patient
 * search.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.MutableState

private class EMRScreenShowPatientSearchCallback(
    private val showPatientSearch: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        showPatientSearch.value = show
    }
}
