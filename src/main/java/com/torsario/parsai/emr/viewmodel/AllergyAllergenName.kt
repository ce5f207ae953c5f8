package com.torsario.parsai.emr.viewmodel

import com.torsario.parsai.emr.data.Allergy

/**
 * Maps an allergy to its allergen name; used by addMedication when building
 * the text of the matching allergies.
 */
private object AllergyAllergenName : Function1<Allergy, CharSequence> {
    /**
     * Returns the allergen as is, so an empty allergen yields an empty entry in the joined text.
     */
    override fun invoke(allergy: Allergy): CharSequence = allergy.allergen
}
