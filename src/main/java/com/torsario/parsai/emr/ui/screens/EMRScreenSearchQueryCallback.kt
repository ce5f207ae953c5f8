/*
 * Copies each received string into the shared search query state, replacing earlier text.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.runtime.MutableState

private class EMRScreenSearchQueryCallback(
    private val searchQuery: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
