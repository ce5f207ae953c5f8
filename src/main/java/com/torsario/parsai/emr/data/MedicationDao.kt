/*
 * Room DAO for the medications table: the two observe queries return Flows that re-emit whenever
 * the table changes, writes either replace whole rows or patch single columns, and a one-shot read
 * collects rows flagged for OpenEMR sync or e-prescribing.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MedicationDao {
    @Query("SELECT * FROM medications WHERE patientId = :patientId")
    fun observeByPatientId(patientId: String): Flow<List<Medication>>

    @Query("SELECT * FROM medications WHERE patientId = :patientId AND status = :status")
    fun observeByPatientAndStatus(patientId: String, status: MedicationStatus): Flow<List<Medication>>

    /**
     * With REPLACE, inserting an existing id deletes that row and writes the new one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(med: Medication)

    @Update
    suspend fun update(med: Medication)

    /**
     * This writes only status and updatedAt; needsSync is not set here.
     */
    @Query("UPDATE medications SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: MedicationStatus, updatedAt: Long)

    @Query("UPDATE medications SET eprescribeStatus = :eprescribeStatus, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateEprescribeStatus(id: String, eprescribeStatus: EprescribeStatus, updatedAt: Long)

    /**
     * Rows waiting for a sync or an e-prescription.
     */
    @Query("SELECT * FROM medications WHERE needsSync = 1 OR needsEprescribe = 1")
    suspend fun getMedicationsNeedingSync(): List<Medication>
}
