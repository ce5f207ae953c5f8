/*
 * Declares Room access to the problems table: whole-row writes, single-column status writes, a
 * live per-patient list and a sync queue query.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ProblemDao {

    /**
     * REPLACE makes an insert with an existing id overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(problem: Problem)

    @Update
    suspend fun update(problem: Problem)

    /**
     * Changes only status; clinicalStatus is set by updateClinicalStatus.
     */
    @Query("UPDATE problems SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: ProblemStatus, updatedAt: Long)

    /**
     * Unlike updateStatus, this leaves updatedAt unchanged.
     */
    @Query("UPDATE problems SET clinicalStatus = :clinicalStatus WHERE id = :id")
    suspend fun updateClinicalStatus(id: String, clinicalStatus: ClinicalStatus)

    /**
     * Emits again whenever the problems table changes, newest created first.
     */
    @Query("SELECT * FROM problems WHERE patientId = :patientId ORDER BY createdAt DESC")
    fun observeByPatientId(patientId: String): Flow<List<Problem>>

    @Query("SELECT * FROM problems WHERE needsSync = 1")
    suspend fun getProblemsNeedingSync(): List<Problem>
}
