/*
 * Room data access for Vital rows: streams a patient's readings newest first, inserts or
 * overwrites by id, and lists rows with needs_sync set.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface VitalDao {
    /**
     * The Flow emits the full sorted list again whenever the table changes.
     */
    @Query("SELECT * FROM Vital WHERE patient_id = :patientId ORDER BY recorded_at DESC")
    fun observeByPatientId(patientId: String): Flow<List<Vital>>

    /**
     * REPLACE overwrites an existing row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vital: Vital)

    /** The most recent reading of one patient, or null when none is recorded. */
    @Query("SELECT * FROM Vital WHERE patient_id = :patientId ORDER BY recorded_at DESC LIMIT 1")
    suspend fun getLatest(patientId: String): Vital?

    @Query("SELECT * FROM Vital WHERE needs_sync = 1")
    suspend fun getVitalsNeedingSync(): List<Vital>
}
