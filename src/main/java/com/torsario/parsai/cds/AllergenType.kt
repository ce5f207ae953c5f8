/*
 * Allergen kinds: checkDrugAllergies matches DRUG_CLASS by class, all others by drug.
 */
package com.torsario.parsai.cds

enum class AllergenType {
    DRUG,
    DRUG_CLASS,
    INGREDIENT,
    FOOD,
    ENVIRONMENTAL
}
