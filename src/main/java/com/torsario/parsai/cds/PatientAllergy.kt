package com.torsario.parsai.cds

/**
 * One documented allergy of the patient, with its reaction, as checked against a new drug order.
 */
data class PatientAllergy(
    val allergen: String,
    val allergenType: AllergenType = AllergenType.DRUG,
    val severity: ReactionSeverity = ReactionSeverity.UNKNOWN,
    val reaction: String? = null
) : ValueBase()
