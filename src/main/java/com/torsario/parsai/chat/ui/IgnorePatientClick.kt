package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatBase2

/**
 * Handler that does nothing with the given item.
 */
object IgnorePatientClick : (ChatBase2) -> Unit {
	/**
	 * Used where a click callback is required but clicks should have no effect.
	 */
	override fun invoke(patientInfo: ChatBase2) {
	}
}
