/*
 * Wraps a call to ThreadMessageItem, with a fixed message and current-message flag, as a
 * no-argument composable.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.inbox.InboxMessage

internal class ThreadMessageItemLambda2(private val message: InboxMessage, private val isCurrentMessage: Boolean) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		ThreadMessageItem(message, isCurrentMessage)
	}
}
