/*
 * Reads and writes Allergy rows through Room. Both patient reads skip rows whose isActive is
 * false, and the writes go straight to the table.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AllergyDao {
    /**
     * Emits the list again whenever the table changes, with the newest createdAt first.
     */
    @Query("SELECT * FROM allergy WHERE patientId = :patientId AND isActive = 1 ORDER BY createdAt DESC")
    fun observeByPatient(patientId: String): Flow<List<Allergy>>

    /**
     * Active allergies of one patient in one category.
     */
    @Query("SELECT * FROM allergy WHERE patientId = :patientId AND category = :category AND isActive = 1")
    suspend fun findByPatientAndCategory(patientId: String, category: AllergyCategory): List<Allergy>

    /**
     * If a row with the same id already exists, it is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(allergy: Allergy)

    @Update
    suspend fun update(allergy: Allergy)

    /**
     * Ignores isActive, so inactive rows flagged needsSync are still returned.
     */
    @Query("SELECT * FROM allergy WHERE needsSync = 1")
    suspend fun getAllergiesNeedingSync(): List<Allergy>
}
