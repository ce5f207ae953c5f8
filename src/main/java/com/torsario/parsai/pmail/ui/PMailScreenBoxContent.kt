package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.torsario.parsai.pmail.MailMessage
import com.torsario.parsai.pmail.MailUiState
import com.torsario.parsai.pmail.PMailViewModel

/**
 * Chooses between loading, empty and list views for the mail screen based on state and displayed
 * messages.
 */
@Composable
internal fun BoxScope.PMailScreenBoxContent(
    uiState: MailUiState,
    displayMessages: List<MailMessage>,
    haptics: HapticFeedback,
    viewModel: PMailViewModel,
) {
    // The spinner shows only while loading with nothing to display; if messages are already
    // present during a reload, the list stays visible instead of being replaced.
    if (uiState.isLoading && displayMessages.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else if (displayMessages.isEmpty()) {
        // Reached when not loading and the list is empty, including when a filter hides every
        // message.
        // Shown as the one item of a list, so a pull on it reaches the refresh around it.
        LazyColumn(Modifier.fillMaxSize()) {
            item { Box(Modifier.fillParentMaxSize()) { EmptyMailView(uiState.currentFolder, uiState.isSearching) } }
        }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            // Keying by id keeps item identity across list changes so animateItem can
            // animate moves; duplicate ids in displayMessages would throw at runtime.
            items(
                displayMessages,
                key = { it.id }
            ) { msg ->
                MailMessageItem(
                    message = msg,
                    onClick = {
                        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                        viewModel.selectMessage(msg)
                    },
                    onLongClick = { viewModel.toggleStar(msg) },
                    modifier = Modifier.animateItem()
                )
            }
        }
    }
}
