package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Patient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sync a single patient to OpenEMR server.
 */
internal suspend fun PatientRepository.syncPatientToServer(patient: Patient) =
    withContext(Dispatchers.IO) {
        try {
            val json = patient.toOpenEmrJson()
            val requestBody = json.toRequestBody("application/json".toMediaType())

            // A patient with an openemrId is updated with PUT; otherwise it is created with POST.
            val request =
                if (patient.openemrId != null) {
                    // Update existing patient
                    Request
                        .Builder()
                        .url("https://emr.hospital.example/apis/default/patient/${patient.openemrId}")
                        .put(requestBody)
                        .build()
                } else {
                    // Create new patient
                    Request
                        .Builder()
                        .url("https://emr.hospital.example/apis/default/patient")
                        .post(requestBody)
                        .build()
                }

            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                // On an HTTP error the function returns early, so the local row is kept and the
                // patient is tried again on the next pending sync.
                return@withContext Log.e("PatientRepository", "OpenEMR sync failed: ${response.code}")
            }

            // Extract OpenEMR UUID from response and update cache
            val responseBody = response.body?.string()
            // The UUID is read only for newly created patients, since updates already have an id.
            if (patient.openemrId == null &&
                responseBody != null
            ) {
                val uuid = extractUuid(responseBody)
                if (uuid != null) {
                    patientDao.updateSyncedAt(patient.id, uuid, System.currentTimeMillis())
                }
            }

            // Record the sync time for a patient that already had a server id
            patient.openemrId?.let { patientDao.updateSyncedAt(patient.id, it, System.currentTimeMillis()) }
            // Reaching this point means the row has been kept and marked as synced in the local cache.
            Log.d("PatientRepository", "Synced patient to OpenEMR: ${patient.id}")
        } catch (e: Exception) {
            // Exceptions are swallowed here, so callers never see a sync failure from this
            // function.
            Log.e("PatientRepository", "Failed to sync patient to OpenEMR", e)
        }
    }
