/*
 * Room access to the labs table: insert-or-replace, a live per-patient stream, the critical-result
 * acknowledgement pair, and the sync queue.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface LabDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lab: Lab)

    /**
     * The Flow emits the patient's whole list again after labs table changes; with no ORDER BY the
     * row order is unspecified.
     */
    @Query("SELECT * FROM labs WHERE patientId = :patientId")
    fun observeByPatientId(patientId: String): Flow<List<Lab>>

    /**
     * Critical results of one patient that nobody has acknowledged yet.
     */
    @Query("SELECT * FROM labs WHERE patientId = :patientId AND isCritical = 1 AND criticalNotified = 0")
    suspend fun getUnnotifiedCriticalLabs(patientId: String): List<Lab>

    @Query("UPDATE labs SET criticalNotified = 1 WHERE id = :labId")
    suspend fun markCriticalNotified(labId: String)

    @Query("SELECT * FROM labs WHERE needsSync = 1")
    suspend fun getLabsNeedingSync(): List<Lab>
}
