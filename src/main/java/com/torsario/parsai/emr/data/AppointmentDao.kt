/*
 * Queries and writes Appointment rows through Room. The observe methods return Flows that emit
 * again whenever the table changes.
 */
package com.torsario.parsai.emr.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface AppointmentDao {
    /**
     * BETWEEN includes both bounds. CANCELLED rows are left out here, unlike in the patient and
     * single-date reads.
     */
    @Query("SELECT * FROM appointment WHERE appointmentDate BETWEEN :startTime AND :endTime AND status != 'CANCELLED' ORDER BY appointmentDate, startTime")
    fun observeByDateRange(startTime: Long, endTime: Long): Flow<List<Appointment>>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM appointment WHERE id = :appointmentId")
    suspend fun getById(appointmentId: String): Appointment?

    @Query("SELECT * FROM appointment WHERE patientId = :patientId AND appointmentDate BETWEEN :startTime AND :endTime ORDER BY appointmentDate, startTime")
    fun observeByPatientAndRange(patientId: String, startTime: Long, endTime: Long): Flow<List<Appointment>>

    /**
     * Matches appointmentDate exactly, so the caller must pass the same value that is stored in
     * that column.
     */
    @Query("SELECT * FROM appointment WHERE appointmentDate = :date ORDER BY startTime")
    fun observeByDate(date: Long): Flow<List<Appointment>>

    /**
     * If a row with the same id already exists, it is replaced as a whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(appointment: Appointment)

    @Update
    suspend fun update(appointment: Appointment)

    /**
     * Writes only status and updatedAt, so needsSync keeps its value. An id that matches no row
     * changes nothing.
     */
    @Query("UPDATE appointment SET status = :status, updatedAt = :updatedAt WHERE id = :appointmentId")
    suspend fun updateStatus(appointmentId: String, status: AppointmentStatus, updatedAt: Long)
}
