/*
 * Kinds of visit stored in Appointment.appointmentType.
 */
package com.torsario.parsai.emr.data

enum class AppointmentType {
    NEW_PATIENT, FOLLOW_UP, ANNUAL_EXAM, SICK_VISIT, PROCEDURE,
    CONSULTATION, TELEHEALTH, URGENT, LAB_ONLY, OTHER
}
