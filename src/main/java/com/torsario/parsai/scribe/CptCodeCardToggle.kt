package com.torsario.parsai.scribe

// Checkbox change handler that toggles the card regardless of the new value.
internal class CptCodeCardToggle(private val onToggle: () -> Unit) :
    (Boolean) -> Unit {
    /**
     * The checked value is ignored, so the caller flips the state itself.
     */
    override fun invoke(value: Boolean) {
        onToggle()
    }
}
