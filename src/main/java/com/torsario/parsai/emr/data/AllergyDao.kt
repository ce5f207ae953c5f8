package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Queries for Allergy rows, keyed by the string id.
 */
@Dao
interface AllergyDao {
    /**
     * Emits a new list whenever the table changes; inactive rows are left out, newest first.
     */
    @Query("SELECT * FROM allergy WHERE patientId = :patientId AND isActive = 1 ORDER BY createdAt DESC")
    fun observeByPatient(patientId: String): Flow<List<Allergy>>

    /**
     * Ignores isActive and has no ORDER BY, so with several matches any one row may come back.
     */
    @Query("SELECT * FROM allergy WHERE patientId = :patientId AND category = :category LIMIT 1")
    suspend fun findByPatientAndCategory(patientId: String, category: AllergyCategory): Allergy?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(allergy: Allergy)

    @Update
    suspend fun update(allergy: Allergy)

    /**
     * Clears every patient's allergies, not just one patient's.
     */
    @Query("DELETE FROM allergy")
    suspend fun deleteAll()
}
