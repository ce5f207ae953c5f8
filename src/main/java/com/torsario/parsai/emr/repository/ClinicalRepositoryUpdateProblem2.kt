/*
 * Passes one updated problem to the repository's API sync; any exception it throws reaches the
 * caller.
 */
package com.torsario.parsai.emr.repository

import com.torsario.parsai.emr.data.Problem

internal class ClinicalRepositoryUpdateProblem2(
    private val repository: ClinicalRepository,
    private val updated: Problem,
) {
    suspend operator fun invoke() {
        repository.syncProblemToApi(updated)
    }
}
