/*
 * Adapts a no-argument action to a Boolean callback, ignoring the checked value.
 */
package com.torsario.parsai.scribe

class IcdToggleCallback(private val onToggle: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle()
    }
}
