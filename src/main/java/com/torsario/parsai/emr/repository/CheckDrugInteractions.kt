/*
 * Looks up interactions between a new medication and the patient's active ones by collecting their
 * RxNorm codes, sending one RxNav interaction query and handing the response body to
 * parseDrugInteractions.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationStatus
import kotlinx.coroutines.flow.first
import okhttp3.Request

private suspend fun ClinicalRepository.checkDrugInteractions(newMedication: Medication): List<DrugInteraction> {
    return try {
        // Without a code for the new drug there is nothing to query, so no request is made.
        val rxcui = newMedication.rxnormCode ?: return emptyList()

        // Get all active medications for this patient
        val activeMeds = medicationDao.observeByPatientAndStatus(newMedication.patientId, MedicationStatus.ACTIVE).first()
        val activeRxcuis = activeMeds.mapNotNull { it.rxnormCode }

        // Active codes B and C give "B+C", so the URL ends rxcuis=A+B+C for new code A.
        val rxcuisJoined = activeRxcuis.joinToString("+")
        if (rxcuisJoined.isEmpty()) return emptyList()

        val request = Request.Builder()
            .url("https://rxnav.nlm.nih.gov/REST/interaction/list.json?rxcuis=$rxcui+$rxcuisJoined")
            .get()
            .build()

        val response = httpClient.newCall(request).execute()
        if (!response.isSuccessful) return emptyList()

        parseDrugInteractions(response.body?.string() ?: return emptyList())
    } catch (e: Exception) {
        Log.e("ClinicalRepository", "Drug interaction check failed", e)
        throw e
    }
}
