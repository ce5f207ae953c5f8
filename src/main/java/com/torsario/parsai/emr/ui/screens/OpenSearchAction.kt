/*
 * A no-argument callback that opens patient search by setting the shared showPatientSearch flag to
 * true.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.MutableState

internal class OpenSearchAction(
    private val showPatientSearch: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { showPatientSearch.value = true }
}
