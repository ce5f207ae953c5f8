package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.EprescribeStatus
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationDao
import com.torsario.parsai.emr.data.Vital
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Sends prescriptions over HTTP and records the send state through MedicationDao; each call
 * returns a Result instead of throwing.
 */
class ClinicalRepository(
    private val httpClient: OkHttpClient,
    private val medicationDao: MedicationDao
) {
    private val json = Json(builderAction = JsonBuilderConfig)

    suspend fun ePrescribe(medication: Medication): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val prescriptionJson = buildPrescriptionJson(medication)
            val requestBody = prescriptionJson.toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url("https://emr.clinic.example/apis/default/prescription")
                .post(requestBody)
                .build()

            // The blocking execute() is why the whole body runs on Dispatchers.IO.
            val response = httpClient.newCall(request).execute()
            // Any non-2xx code returns a failure carrying that code, and the local status stays
            // unchanged.
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("e-Prescribe failed: ${response.code}"))
            }

            // The status becomes SENT only after the server accepted the request, stamped with the
            // current epoch milliseconds.
            medicationDao.updateEprescribeStatus(medication.id, EprescribeStatus.SENT, System.currentTimeMillis())
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ClinicalRepository", "e-Prescribe failed", e)
            Result.failure(e)
        }
    }

    /**
     * This always succeeds and stores nothing.
     */
    suspend fun recordVitals(vital: Vital): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            Unit
        }
    }

    suspend fun recordLab(lab: Lab): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            Unit
        }
    }

    suspend fun syncAllClinicalData(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            Result.success(Unit)
        }
    }

    private fun buildPrescriptionJson(medication: Medication): String {
        TODO()
    }

}
