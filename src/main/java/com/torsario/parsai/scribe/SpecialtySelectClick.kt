/*
 * A no-argument click handler that passes its stored specialty to the selection callback each time
 * it runs.
 */
package com.torsario.parsai.scribe

internal class SpecialtySelectClick(
    private val onSpecialtySelected: (MedicalSpecialty) -> Unit,
    private val specialty: MedicalSpecialty
) : () -> Unit {
    override fun invoke() {
        onSpecialtySelected(specialty)
    }
}
