/*
 * Draws the top bar's menu icon button, passing clicks to the caller's callback. It attaches the
 * menu semantics object that announces the button to screen readers as opening conversations.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun ChatTopBarMenuButton(onMenuClick: () -> Unit) {
    IconButton(
        onClick = onMenuClick,
        modifier = Modifier.semantics(properties = ChatTopBarMenuSemantics),
        content = `ComposableSingletons$ChatScreenComposables`.lambda3
    )
}
