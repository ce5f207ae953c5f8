/*
 * Callback that passes the chosen specialty, null included, straight to setSelectedSpecialty on
 * the view model.
 */
package com.torsario.parsai.scribe

internal class SpecialtySelectedHandler(private val viewModel: ScribeEnhancedViewModel) : (MedicalSpecialty?) -> Unit {
    override fun invoke(specialty: MedicalSpecialty?) {
        viewModel.setSelectedSpecialty(specialty)
    }
}
