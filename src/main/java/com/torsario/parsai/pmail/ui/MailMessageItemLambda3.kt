/*
 * Wraps a MailMessageItem call with its message, click handlers and modifier fixed at
 * construction, so it can later be invoked with no arguments.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsario.parsai.pmail.MailMessage

class MailMessageItemLambda3(
	private val message: MailMessage,
	private val onClick: () -> Unit,
	private val onStarClick: () -> Unit,
	private val modifier: Modifier
) {
	@Composable
	operator fun invoke() {
		MailMessageItem(message, onClick, onStarClick, modifier)
	}
}
