package com.torsario.parsai.emr.repository

import android.util.Log
import com.torsario.parsai.emr.data.Appointment
import com.torsario.parsai.emr.data.AppointmentDao
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.emr.data.EncounterDao
import com.torsario.parsai.scribe.ScribeSession
import com.torsario.parsai.scribe.ScribeSessionDao
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient

/**
 * Encounters and the appointment calendar, kept in Room; an encounter can start a scribe session,
 * which is stored with the scribe sessions and linked back to the encounter.
 */
class EncounterRepository @Inject constructor(
    private val encounterDao: EncounterDao,
    private val appointmentDao: AppointmentDao,
    private val scribeSessionDao: ScribeSessionDao,
    private val httpClient: OkHttpClient
) {

    // ── Encounters ──────────────────────────────────────────────────────────────

    fun observeEncounters(patientId: String): Flow<List<Encounter>> = encounterDao.observeByPatient(patientId)

    suspend fun getEncounter(encounterId: String): Encounter? = encounterDao.getById(encounterId)

    /**
     * The result holds the encounter as it was passed in, and whatever insert returns is not used.
     */
    suspend fun createEncounter(encounter: Encounter): Result<Encounter> = try {
        encounterDao.insert(encounter)
        Result.success(encounter)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to create encounter", e)
        Result.failure(e)
    }

    /**
     * Signing marks the encounter FINISHED; the result tells whether the encounter exists.
     */
    suspend fun signEncounter(encounterId: String, signedBy: String): Result<Boolean> = try {
        // Reading first lets a missing id give success(false) instead of an update that touches no
        // rows.
        val exists = encounterDao.getById(encounterId) != null
        if (exists) {
            // The signing time is the device clock at this call.
            encounterDao.markSigned(encounterId, signedBy, System.currentTimeMillis())
        }
        Result.success(exists)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to sign encounter", e)
        Result.failure(e)
    }

    /**
     * Starts a scribe session for the encounter's patient and links it to the encounter.
     * Returns the new session's id.
     */
    suspend fun startScribeSession(encounterId: String): Result<String> = try {
        // A missing encounter throws here, and the catch below turns it into a failure carrying
        // this message.
        val encounter = encounterDao.getById(encounterId)
            ?: throw IllegalArgumentException("Encounter not found: $encounterId")
        // With no reason for visit, the title falls back to the encounter type's enum name.
        val session = ScribeSession(
            patientId = encounter.patientId,
            title = encounter.reasonForVisit ?: encounter.encounterType.name
        )
        // The session is stored before the link, so the id being linked already names a saved
        // session.
        scribeSessionDao.insert(session)
        encounterDao.linkScribeSession(encounterId, session.id, System.currentTimeMillis())
        Result.success(session.id)
    } catch (e: Exception) {
        Log.e(TAG, "Failed to start scribe session", e)
        Result.failure(e)
    }

    // ── Calendar ────────────────────────────────────────────────────────────────

    /** Today's appointments, cancelled ones left out. */
    fun observeTodaysAppointments(): Flow<List<Appointment>> {
        // The day is fixed when this is called, so the returned flow keeps that range after
        // midnight passes.
        val start = startOfDay(System.currentTimeMillis())
        // Both ends are inclusive, covering midnight through the last millisecond of 24 hours. For
        // example, a start of 0 gives 0..86_399_999.
        return appointmentDao.observeByDateRange(start, start + DAY_MS - 1)
    }

    /** Books [appointment] into the calendar. */
    suspend fun scheduleAppointment(appointment: Appointment) = appointmentDao.insert(appointment)

    /** The appointments of the day that holds [date]. */
    fun observeAppointmentsForDate(date: Long): Flow<List<Appointment>> =
        appointmentDao.observeByDate(startOfDay(date))

    companion object {
        private const val TAG = "EncounterRepository"
        // 86_400_000 ms is one 24-hour day.
        private const val DAY_MS = 24 * 60 * 60 * 1000L

        /** Appointments store their day as the local midnight that starts it. */
        fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
            // This uses the default time zone, so 14:30 local on a day maps to 00:00 local on that
            // same day.
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
