package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface PatientDao {

    /**
     * REPLACE deletes the old row and inserts the new one, so Problem rows whose patientId points
     * here are cascade-deleted too: a patient already stored is saved through update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(patient: Patient)

    /**
     * Same REPLACE rule as insert, applied to each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(patients: List<Patient>)

    @Update
    suspend fun update(patient: Patient)

    /** Records the remote id and sync time after a successful sync. */
    @Query("UPDATE patients SET openemrId = :remoteId, needsSync = 0, lastSyncedAt = :syncedAt WHERE id = :id")
    suspend fun updateSyncedAt(id: String, remoteId: String, syncedAt: Long)

    /** Records the FHIR id and sync time after a successful FHIR sync. */
    @Query("UPDATE patients SET fhirId = :uuid, lastSyncedAt = :syncedAt, needsSync = 0 WHERE id = :id")
    suspend fun updateUuidAndSync(id: String, uuid: String?, syncedAt: Long)

    /**
     * Takes an Int, not a Boolean, because the column is stored as 0 or 1; pass only those two
     * values.
     */
    @Query("UPDATE patients SET needsSync = :needsSync WHERE id = :id")
    suspend fun updateNeedsSync(id: String, needsSync: Int)

    @Query("DELETE FROM patients WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM patients")
    suspend fun deleteAll()

    /**
     * Returns null when no row has this id; callers must handle that case.
     */
    @Query("SELECT * FROM patients WHERE id = :id LIMIT 1")
    suspend fun findById(id: String): Patient?

    @Query("SELECT * FROM patients WHERE mrn = :mrn LIMIT 1")
    suspend fun findByMrn(mrn: String): Patient?

    @Query("SELECT * FROM patients ORDER BY lastName ASC, firstName ASC")
    fun observeAll(): Flow<List<Patient>>

    /**
     * Same ordering as observeAll, so a one-shot read and the live list agree on row order.
     */
    @Query("SELECT * FROM patients ORDER BY lastName ASC, firstName ASC")
    suspend fun getAll(): List<Patient>

    @Query("SELECT * FROM patients WHERE needsSync = 1")
    suspend fun getNeedingSync(): List<Patient>

    /** The pattern is matched against first name, last name and MRN. */
    @Query("SELECT * FROM patients WHERE firstName LIKE :query OR lastName LIKE :query OR mrn LIKE :query ORDER BY lastName ASC, firstName ASC LIMIT :limit")
    suspend fun searchByName(query: String, limit: Int): List<Patient>

    @Query("SELECT COUNT(*) FROM patients")
    suspend fun count(): Int
}
