/*
 * Room data access for the telehealth_visits table; inserts replace rows sharing a primary key,
 * and status queries return visits earliest scheduled start first.
 */
package com.torsario.parsai.telemedicine

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TelehealthVisitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(visits: List<TelehealthVisit>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(visit: TelehealthVisit)

    @Update
    suspend fun update(visit: TelehealthVisit)

    /**
     * Room expands the statuses list into one bind parameter per element.
     */
    @Query("SELECT * FROM telehealth_visits WHERE status IN (:statuses) ORDER BY scheduledStartTime ASC")
    suspend fun getVisitsByStatus(statuses: List<VisitStatus>): List<TelehealthVisit>
}
