/*
 * Forwards one already-updated allergy straight to the repository's API sync, with no local write
 * here.
 */
package com.torsario.parsai.emr.repository

import com.torsario.parsai.emr.data.Allergy

internal class ClinicalRepositoryUpdateAllergy2(
    private val repository: ClinicalRepository,
    private val updated: Allergy,
) {
    suspend operator fun invoke() {
        repository.syncAllergyToApi(updated)
    }
}
