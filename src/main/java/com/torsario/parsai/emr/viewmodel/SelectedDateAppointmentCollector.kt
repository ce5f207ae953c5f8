/*
 * Turns each emitted list of appointments for a selected date into state entries paired with their
 * patients. It also rebuilds that date's time slots from the same list.
 */
package com.torsario.parsai.emr.viewmodel

import com.torsario.parsai.emr.data.Appointment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for selected date appointments
 */
internal class SelectedDateAppointmentCollector(
    private val viewModel: CalendarViewModel,
    private val currentState: CalendarUiState
) : FlowCollector<List<Appointment>> {
    override suspend fun emit(appointments: List<Appointment>) {
        val appointmentsWithPatients = appointments.map { appointment ->
            val patient = viewModel.patientRepository.getPatientById(appointment.patientId)
            AppointmentWithPatient(appointment, patient)
        }
        
        // The slot date is read from the state captured at construction, not from the live state.
        viewModel._uiState.update { state ->
            state.copy(
                selectedDateAppointments = appointmentsWithPatients,
                timeSlots = viewModel.generateTimeSlots(currentState.selectedDate, appointments)
            )
        }
    }
}
