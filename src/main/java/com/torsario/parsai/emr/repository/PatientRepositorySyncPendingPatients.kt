/*
 * Sends each patient from patientDao.getNeedingSync to OpenEMR, one at a time, through
 * syncPatientToServer and returns a count wrapped in Result.
 */
package com.torsario.parsai.emr.repository

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sync all pending (unsynced) patients to OpenEMR server.
 */
suspend fun PatientRepository.syncPendingPatients(): Result<Int> =
    withContext(Dispatchers.IO) {
        try {
            val synced = patientDao.getNeedingSync()
            var count = 0

            synced.forEach { patient ->
                try {
                    syncPatientToServer(patient)
                    // count only rises when syncPatientToServer returns without throwing, and the
                    // inner try keeps one throwing patient from stopping the loop.
                    count++
                } catch (e: Exception) {
                    Log.e("PatientRepository", "Failed to sync patient ${patient.id}", e)
                }
            }

            Result.success(count)
        } catch (e: Exception) {
            Log.e("PatientRepository", "Sync failed", e)
            Result.failure(e)
        }
    }
