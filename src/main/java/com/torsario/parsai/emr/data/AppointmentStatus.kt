/*
 * Lifecycle states of an Appointment, and observeByDateRange excludes CANCELLED.
 */
package com.torsario.parsai.emr.data

enum class AppointmentStatus {
    PROPOSED, PENDING, BOOKED, ARRIVED, CHECKED_IN, IN_ROOM,
    IN_PROGRESS, FULFILLED, CANCELLED, NO_SHOW, ENTERED_IN_ERROR
}
