/*
 * Builds a Material 3 top app bar whose title, navigation and actions slots each hand one piece of
 * the caller's state, or the back callback, to its own composable.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsario.parsai.orders.PendingSignature

/**
 * The opt-in is required because TopAppBar is marked experimental in material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class SignOrdersTopBar(
    private val pendingSignatures: State<List<PendingSignature>>,
    private val onBack: () -> Unit,
    private val selectedOrders: MutableState<Set<String>>,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { TopAppBarTitle(pendingSignatures) },
            navigationIcon = { TopAppBarNavigation(onBack) },
            actions = { TopAppBarActions(selectedOrders) }
        )
    }
}
