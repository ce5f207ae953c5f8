package com.torsario.parsai.emr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.emr.data.Appointment
import com.torsario.parsai.emr.data.AppointmentStatus
import com.torsario.parsai.emr.data.AppointmentType
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.repository.EncounterRepository
import com.torsario.parsai.emr.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** An appointment with its patient, looked up in the local database (null when not cached). */
data class AppointmentWithPatient(val appointment: Appointment, val patient: Patient?)

/** One bookable slot of the day; [appointment] is the visit that starts in it, if any. */
data class TimeSlot(val startTime: Long, val appointment: Appointment?)

/**
 * Screen state. selectedDate is always a start of day, and by default it is the start of today at
 * the moment the state is created.
 */
data class CalendarUiState(
    val selectedDate: Long = EncounterRepository.startOfDay(System.currentTimeMillis()),
    val todaysAppointments: List<AppointmentWithPatient> = emptyList(),
    val selectedDateAppointments: List<AppointmentWithPatient> = emptyList(),
    val timeSlots: List<TimeSlot> = emptyList()
)

/**
 * Calendar: today's appointments and those of a chosen date, each with its patient.
 */
@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val encounterRepository: EncounterRepository,
    internal val patientRepository: PatientRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(CalendarUiState())
    val uiState: StateFlow<CalendarUiState> = _uiState.asStateFlow()

    private var selectedDateJob: Job? = null

    init {
        // The collection never completes, so it runs in its own coroutine. Otherwise the initial
        // selectDate below would never be reached.
        viewModelScope.launch {
            encounterRepository.observeTodaysAppointments().collect(TodayAppointmentCollector(this@CalendarViewModel))
        }
        // Loads the appointments of the default date, so the list is filled before the user picks
        // any day.
        selectDate(_uiState.value.selectedDate)
    }

    /** Shows the appointments of the day holding [date]; a newer choice replaces the older one. */
    fun selectDate(date: Long) {
        // The date is normalised first, so currentState below holds the start of the day and not
        // the raw value passed in.
        _uiState.update { it.copy(selectedDate = EncounterRepository.startOfDay(date)) }
        val currentState = _uiState.value
        // The older date's flow is cancelled so its late emissions cannot overwrite the newer
        // date's list.
        selectedDateJob?.cancel()
        selectedDateJob = viewModelScope.launch {
            encounterRepository.observeAppointmentsForDate(currentState.selectedDate)
                .collect(SelectedDateAppointmentCollector(this@CalendarViewModel, currentState))
        }
    }

    /** Books the open [slot] for the patient: a visit that day at the slot's start, for the slot's length. */
    fun bookSlot(slot: TimeSlot, patientId: String) {
        // Read once, so the created and updated timestamps of the new appointment are equal.
        val now = System.currentTimeMillis()
        viewModelScope.launch {
            // The duration is in minutes: 1,800,000 / 60,000 = 30.
            encounterRepository.scheduleAppointment(Appointment(UUID.randomUUID().toString(), patientId, null, null, null,
                AppointmentType.OTHER, AppointmentStatus.BOOKED, EncounterRepository.startOfDay(slot.startTime), slot.startTime,
                slot.startTime + SLOT_MS, (SLOT_MS / 60_000).toInt(), null, null, null, null, null, null, null, null,
                false, null, false, null, false, null, null, null, null, true, now, now))
        }
    }

    /**
     * Half-hour slots from 08:00 to 17:00 of [date]; a slot holds the appointment starting in it.
     */
    internal fun generateTimeSlots(date: Long, appointments: List<Appointment>): List<TimeSlot> {
        val dayStart = EncounterRepository.startOfDay(date)
        // Half-hour indices run from 16 until 34, giving 18 slots. The first starts at 08:00 (16 ×
        // 1,800,000 ms after midnight) and the last at 16:30.
        return (FIRST_SLOT_HOUR * 2 until LAST_SLOT_HOUR * 2).map { half ->
            val start = dayStart + half * SLOT_MS
            // The start is inclusive and the end exclusive. Only the first matching appointment is
            // kept, so a second visit starting in the same slot is not shown.
            TimeSlot(start, appointments.firstOrNull { it.startTime >= start && it.startTime < start + SLOT_MS })
        }
    }

    companion object {
        private const val FIRST_SLOT_HOUR = 8
        private const val LAST_SLOT_HOUR = 17
        /**
         * 30 minutes = 1,800,000 ms.
         */
        private const val SLOT_MS = 30 * 60 * 1000L
    }
}
