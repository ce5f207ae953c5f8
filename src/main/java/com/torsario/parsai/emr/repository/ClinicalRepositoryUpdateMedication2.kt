/*
 * Sends a single updated medication to the API through the repository's sync method, returning
 * nothing to the caller.
 */
package com.torsario.parsai.emr.repository

import com.torsario.parsai.emr.data.Medication

internal class ClinicalRepositoryUpdateMedication2(
    private val repository: ClinicalRepository,
    private val updated: Medication,
) {
    suspend operator fun invoke() {
        repository.syncMedicationToApi(updated)
    }
}
