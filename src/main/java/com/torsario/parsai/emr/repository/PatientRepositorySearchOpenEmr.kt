/*
 * Searches OpenEMR patients by name on the IO dispatcher and returns the parsed list. A non-2xx
 * status or a missing body becomes a Result.failure carrying an IOException, and any thrown
 * Exception is logged and returned as a failure.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Patient
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Search patients on OpenEMR by name.
 */
internal suspend fun PatientRepository.searchOpenEMR(query: String): Result<List<Patient>> =
    withContext(Dispatchers.IO) {
        try {
            // The query is added as an encoded parameter so it cannot alter the request
            val url =
                "https://emr.hospital.example/apis/default/patient"
                    .toHttpUrl()
                    .newBuilder()
                    .addQueryParameter("name", query)
                    .build()
            val request =
                Request
                    .Builder()
                    .url(url)
                    .get()
                    .build()

            // execute runs the call synchronously, and the IO dispatcher keeps that blocking wait
            // off the caller's thread.
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("OpenEMR search error: ${response.code}"))
            }

            val body = response.body?.string() ?: return@withContext Result.failure(IOException("Empty response"))
            // Unlike fetchPatientsFromOpenEMR, the parsed patients are returned directly and are
            // not passed through saveFromServer, so a search leaves the local cache unchanged.
            Result.success(parseOpenEmrResponse(body))
        } catch (e: Exception) {
            Log.e("PatientRepository", "OpenEMR search failed", e)
            Result.failure(e)
        }
    }
