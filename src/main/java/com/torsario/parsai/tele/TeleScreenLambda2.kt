/*
 * A singleton no-argument function object that does nothing when invoked.
 */
package com.torsario.parsai.tele

object TeleScreenLambda2 : () -> Unit {
    override operator fun invoke() {
    }
}
