/*
 * Draws one icon button whose click handler is an EMRScreenClearSearchAction holding the shared
 * search states.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class SearchIconAction(
    private val searchQuery: MutableState<String>,
    private val showPatientSearch: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = remember {
                EMRScreenClearSearchAction(
                    searchQuery = searchQuery,
                    showPatientSearch = showPatientSearch
                )
            },
            content = EMRScreenLambda3
        )
    }
}
