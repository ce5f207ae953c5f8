/*
 * Singleton function object that maps a ClinicalCheckBase to a CharSequence, and invoking it
 * always throws NullPointerException.
 */
package com.torsario.parsai.cds

internal object AllergyRecommendation : (ClinicalCheckBase) -> CharSequence {
    override fun invoke(check: ClinicalCheckBase): CharSequence {
        throw NullPointerException()
    }
}
