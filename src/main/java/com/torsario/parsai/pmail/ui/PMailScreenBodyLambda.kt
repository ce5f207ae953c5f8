package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.PMailViewModel

/** Body lambda for PMailScreen scaffold. */
internal class PMailScreenBodyLambda(
    private val uiState: State<MailUiState>,
    private val viewModel: PMailViewModel,
    private val haptics: HapticFeedback,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Reads uiState.value inside this composable, so any MailUiState change recomposes the whole
     * body, list included.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val state = uiState
        // While searching, the list shows only searchResults, even when that list is empty; the
        // inbox messages return once isSearching is false.
        val filteredMessages = if (state.value.isSearching) state.value.searchResults else state.value.messages

        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // The refresh spinner follows isRefreshing alone, so it stays visible until the view
            // model clears that flag.
            PullToRefreshBox(
                isRefreshing = state.value.isRefreshing,
                onRefresh = PMailRefreshAction(viewModel),
                modifier = Modifier.fillMaxSize(),
            ) {
                // The full State is passed along with the filtered list, so the list can still
                // read other fields such as selection.
                PMailScreenBoxContent(state.value, filteredMessages, haptics, viewModel)
            }

            // The snackbar appears whenever error is non-null and stays until the view
            // model sets it back to null.
            state.value.error?.let { error ->
                Snackbar(
                    action = { PMailScreenErrorButton(viewModel) },
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                ) { Text(error) }
            }
        }
    }
}
