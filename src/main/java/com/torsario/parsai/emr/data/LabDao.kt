package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface LabDao {

    /**
     * A second insert with an existing id overwrites the whole row, including createdAt and
     * needsSync.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lab: Lab)

    /**
     * The query has no ORDER BY, so the list order is not guaranteed. The Flow emits again
     * whenever the labs table changes.
     */
    @Query("SELECT * FROM labs WHERE patientId = :patientId")
    fun observeByPatientId(patientId: String): Flow<List<Lab>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM labs WHERE id = :labId LIMIT 1")
    suspend fun getById(labId: String): Lab?

    @Query("DELETE FROM labs WHERE id = :labId")
    suspend fun deleteById(labId: String)

    /**
     * Clears the labs of every patient, not just one.
     */
    @Query("DELETE FROM labs")
    suspend fun deleteAll()
}
