/*
 * Builds the screen's Scaffold as a no-argument composable; top bar, floating button and body
 * share one uiState and view model, while the search flag, scope and drawer state reach only the
 * top bar.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.PMailViewModel
import kotlinx.coroutines.CoroutineScope

/** Scaffold lambda for PMailScreen. */
internal class PMailScreenScaffoldLambda(
    private val showSearch: MutableState<Boolean>,
    private val uiState: State<MailUiState>,
    private val viewModel: PMailViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val haptics: HapticFeedback,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The content slot builds a body lambda and invokes it at once with the Scaffold's padding
        // values, which the body applies as padding.
        Scaffold(
            topBar = { PMailTopBarContent(showSearch, uiState, viewModel, scope, drawerState) },
            floatingActionButton = { PMailFabContent(haptics, viewModel) },
            content = { PMailScreenBodyLambda(uiState, viewModel, haptics)(it) },
        )
    }
}
