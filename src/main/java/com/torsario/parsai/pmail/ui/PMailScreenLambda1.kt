/*
 * Shared single instance of a message handler that ignores every message it receives.
 */
package com.torsario.parsai.pmail.ui

import com.torsario.parsai.pmail.MailMessage

class PMailScreenLambda1 : (MailMessage) -> Unit {
	override operator fun invoke(message: MailMessage) {
	}

	companion object {
		@JvmField
		val INSTANCE = PMailScreenLambda1()
	}
}
