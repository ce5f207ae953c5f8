/*
 * Draws the three trailing buttons of the chat top bar inside the caller's row. Each button passes
 * its click to a callback from the parent and takes its accessibility label and role from a
 * matching semantics object.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Because this is a RowScope extension, it can only be called inside a Row. The buttons are laid
 * out in the order new chat, history, settings.
 */
@Composable
internal fun RowScope.ChatTopBarActions(
    onNewChat: () -> Unit,
    onHistoryClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    IconButton(
        onClick = onNewChat,
        modifier = Modifier.semantics(properties = ChatTopBarNewChatSemantics),
        content = `ComposableSingletons$ChatScreenComposables`.lambda4
    )
    IconButton(
        onClick = onHistoryClick,
        modifier = Modifier.semantics(properties = ChatTopBarHistorySemantics),
        content = `ComposableSingletons$ChatScreenComposables`.lambda5
    )
    IconButton(
        onClick = onSettingsClick,
        modifier = Modifier.semantics(properties = ChatTopBarSettingsSemantics),
        content = `ComposableSingletons$ChatScreenComposables`.lambda6
    )
}
