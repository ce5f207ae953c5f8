/*
 * Shared single instance of a no-argument callback that does nothing.
 */
package com.torsario.parsai.pmail.ui

class PMailScreenLambda2 : () -> Unit {
	override operator fun invoke() {
	}

	companion object {
		@JvmField
		val INSTANCE = PMailScreenLambda2()
	}
}
