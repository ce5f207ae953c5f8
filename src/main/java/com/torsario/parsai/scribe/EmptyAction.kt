/*
 * A no-argument callback whose invoke returns at once, doing nothing.
 */
package com.torsario.parsai.scribe

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
