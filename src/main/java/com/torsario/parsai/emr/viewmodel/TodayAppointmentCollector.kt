/*
 * Pairs each emitted appointment for today with its patient and stores the result as today's
 * appointments in the calendar state.
 */
package com.torsario.parsai.emr.viewmodel

import com.torsario.parsai.emr.data.Appointment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for today's appointments
 */
internal class TodayAppointmentCollector(
    private val viewModel: CalendarViewModel
) : FlowCollector<List<Appointment>> {
    override suspend fun emit(appointments: List<Appointment>) {
        // Patient lookups run one per appointment, one after another, before any state change; an
        // empty list clears today's entries.
        val appointmentsWithPatients = appointments.map { appointment ->
            val patient = viewModel.patientRepository.getPatientById(appointment.patientId)
            AppointmentWithPatient(appointment, patient)
        }
        
        viewModel._uiState.update { state ->
            state.copy(todaysAppointments = appointmentsWithPatients)
        }
    }
}
