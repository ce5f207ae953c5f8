/*
 * Pushes locally pending clinical records to the API one category at a time: problems,
 * medications, allergies, vitals, then labs. It returns how many records were handed to sync. Each
 * DAO list goes record by record to the repository's sync method, and then its size is added to
 * the total.
 */
package com.torsario.parsai.emr.repository

import android.util.Log

internal class ClinicalRepositorySyncAllClinicalData(
    private val repository: ClinicalRepository,
) {
    suspend operator fun invoke(): Result<Int> = try {
        var total = 0

        // listOf wraps the one DAO list as a single page, so the outer loop runs once and sumOf is
        // just that list's size.
        val problemPages = listOf(repository.problemDao.getProblemsNeedingSync())
        problemPages.forEach { page ->
            page.forEach { repository.syncProblemToApi(it) }
        }
        total += problemPages.sumOf { it.size }

        val medicationPages = listOf(repository.medicationDao.getMedicationsNeedingSync())
        medicationPages.forEach { page ->
            page.forEach { repository.syncMedicationToApi(it) }
        }
        total += medicationPages.sumOf { it.size }

        val allergyPages = listOf(repository.allergyDao.getAllergiesNeedingSync())
        allergyPages.forEach { page ->
            page.forEach { repository.syncAllergyToApi(it) }
        }
        total += allergyPages.sumOf { it.size }

        val vitalPages = listOf(repository.vitalDao.getVitalsNeedingSync())
        vitalPages.forEach { page ->
            page.forEach { repository.syncVitalToApi(it) }
        }
        total += vitalPages.sumOf { it.size }

        val labPages = listOf(repository.labDao.getLabsNeedingSync())
        labPages.forEach { page ->
            page.forEach { repository.syncLabToApi(it) }
        }
        total += labPages.sumOf { it.size }

        Result.success(total)
    } catch (e: Exception) {
        // Any exception skips all later categories and discards the partial total; earlier sync
        // calls are not undone here.
        Log.e("ClinicalRepository", "Clinical sync failed", e)
        Result.failure(e)
    }
}
