/*
 * A no-argument click handler that reports its stored specialty to the selection callback whenever
 * it is invoked.
 */
package com.torsario.parsai.scribe

internal class SpecialtySelectClickAlt(
    private val onSpecialtySelected: (MedicalSpecialty) -> Unit,
    private val specialty: MedicalSpecialty
) : () -> Unit {
    override fun invoke() {
        onSpecialtySelected(specialty)
    }
}
