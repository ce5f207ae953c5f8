/*
 * Room data access for Encounter rows. It has one observable query per patient, suspend reads,
 * inserts and updates of whole rows, and column-level updates for status, signing and the scribe
 * link.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface EncounterDao {
    /**
     * Room re-emits the list whenever the encounters table changes, with the newest visit first.
     */
    @Query("SELECT * FROM encounters WHERE patientId = :patientId ORDER BY encounterDate DESC")
    fun observeByPatient(patientId: String): Flow<List<Encounter>>

    /**
     * Uses Room's default ABORT conflict strategy, so inserting an id that already exists fails.
     */
    @Insert
    suspend fun insert(encounter: Encounter)

    /**
     * Matches the row by primary key id and changes nothing if no row has that id.
     */
    @Update
    suspend fun update(encounter: Encounter)

    @Query("SELECT * FROM encounters ORDER BY encounterDate DESC")
    suspend fun loadAll(): List<Encounter>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM encounters WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): Encounter?
    
    @Query("SELECT * FROM encounters WHERE patientId = :patientId AND providerId = :providerId AND encounterDate BETWEEN :startDate AND :endDate ORDER BY encounterDate DESC")
    suspend fun findInDateRange(patientId: String, providerId: String, startDate: Long, endDate: Long): List<Encounter>

    /**
     * Does nothing if the id is absent.
     */
    @Query("DELETE FROM encounters WHERE id = :id")
    suspend fun deleteById(id: String)
    
    /**
     * The caller supplies updatedAt, and all other columns are left unchanged.
     */
    @Query("UPDATE encounters SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateStatus(id: String, status: EncounterStatus, updatedAt: Long)
    
    /**
     * Setting status to the literal 'FINISHED' only reads back correctly while the status column
     * holds enum names.
     */
    @Query("UPDATE encounters SET isSigned = 1, signedBy = :signedBy, signedAt = :signedAt, status = 'FINISHED' WHERE id = :id")
    suspend fun markSigned(id: String, signedBy: String, signedAt: Long)

    /** Links the scribe session recorded for this encounter and clears needsScribeLink. */
    @Query("UPDATE encounters SET scribeSessionId = :scribeSessionId, needsScribeLink = 0, updatedAt = :updatedAt WHERE id = :id")
    suspend fun linkScribeSession(id: String, scribeSessionId: String, updatedAt: Long)
}
