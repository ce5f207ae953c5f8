/*
 * Downloads up to limit patients from the OpenEMR patient endpoint on the IO dispatcher, parses
 * the body with parseOpenEmrResponse and returns whatever saveFromServer gives back for that list.
 * A non-2xx status, a missing body or any thrown Exception comes back as Result.failure instead of
 * being thrown.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Patient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Fetch patients from OpenEMR server.
 */
internal suspend fun PatientRepository.fetchPatientsFromOpenEMR(limit: Int): Result<List<Patient>> =
    withContext(Dispatchers.IO) {
        try {
            val request =
                Request
                    .Builder()
                    .url("https://emr.hospital.example/apis/default/patient?_count=$limit")
                    .get()
                    .build()

            // execute blocks until the server answers, so this call must stay inside
            // withContext(Dispatchers.IO).
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("OpenEMR API error: ${response.code}"))
            }

            val body = response.body?.string() ?: return@withContext Result.failure(IOException("Empty response"))
            // Save to local cache
            val patients = saveFromServer(parseOpenEmrResponse(body))

            Result.success(patients)
        } catch (e: Exception) {
            Log.e("PatientRepository", "Failed to fetch from OpenEMR", e)
            Result.failure(e)
        }
    }
