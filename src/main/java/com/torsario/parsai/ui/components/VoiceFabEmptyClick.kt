/*
 * Provides a click callback that does nothing; as a data object, every reference to it compares
 * equal.
 */
package com.torsario.parsai.ui.components

private data object VoiceFabEmptyClick : () -> Unit {
    override fun invoke() {
    }
}
