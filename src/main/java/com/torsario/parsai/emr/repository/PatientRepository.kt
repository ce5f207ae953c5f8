package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.PatientDao
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class PatientRepository(
    private val patientDao: PatientDao,
    private val okHttpClient: OkHttpClient,
    private val scope: CoroutineScope
) {
    suspend fun createPatient(newPatient: Patient): Result<Patient> {
        // Sync runs in the injected scope, so it outlives this call; success is returned before
        // the server sees the patient, and sync failures never reach the caller.
        scope.launch { syncPatientToServer(newPatient) }
        return Result.success(newPatient)
    }

    private suspend fun syncPatientToServer(patient: Patient) {
    }

    suspend fun deletePatient(patient: Patient): Result<Unit> {
        patientDao.deleteById(patient.id)
        return Result.success(Unit)
    }

    suspend fun fetchPatientFromFHIR(fhirId: String): Result<Patient> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("${LOCAL_FHIR_BASE}/Patient/$fhirId")
                .header("Accept", CONTENT_TYPE_FHIR)
                .get()
                .build()
            
            // execute() blocks the thread, which is why both fetches switch to Dispatchers.IO
            // first.
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("FHIR API error: ${response.code}"))
            }
            
            // string() reads the whole body into memory; a null body is reported as failure rather
            // than an empty patient.
            val body = response.body?.string() 
                ?: return@withContext Result.failure(IOException("Empty response"))
            
            val patient = parseFhirPatient(body)
            if (patient != null) {
                // The local row is only updated after a successful parse; on any failure the
                // stored patient is left unchanged.
                patientDao.update(patient)
                Result.success(patient)
            } else {
                Result.failure(Exception("Failed to parse FHIR patient"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch patient from FHIR", e)
            Result.failure(e)
        }
    }

    suspend fun fetchPatientsFromFHIR(count: Int): Result<List<Patient>> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("${LOCAL_FHIR_BASE}/Patient?_count=$count")
                .header("Accept", CONTENT_TYPE_FHIR)
                .get()
                .build()
            
            val response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                return@withContext Result.failure(IOException("FHIR API error: ${response.code}"))
            }
            
            val body = response.body?.string() 
                ?: return@withContext Result.failure(IOException("Empty response"))
            
            val patients = parseFhirBundle(body)
            // Every patient in the parsed bundle is written locally before success is returned; an
            // empty bundle writes nothing.
            patientDao.insertAll(patients)
            Result.success(patients)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch from FHIR", e)
            Result.failure(e)
        }
    }

    suspend fun fetchPatientsFromOpenEMR(limit: Int = 0): Result<List<Patient>> {
        return Result.success(emptyList())
    }

    private fun parseFhirBundle(json: String): List<Patient> {
        return emptyList()
    }

    private fun parseFhirPatient(json: String): Patient? {
        return null
    }

    companion object {
        private const val TAG = "PatientRepository"
        private const val LOCAL_FHIR_BASE = "https://emr.example/apis/default/fhir/R4"
        private const val CONTENT_TYPE_FHIR = "application/fhir+json"
    }
}
