package app.emr.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Appointment;

/**
 * Room adapter for appointments rows. The mode picks the delete or update SQL, and bindAppointment
 * must fill every placeholder of the chosen one.
 */
public final class AppointmentEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete by id, otherwise: update of all columns
    public final int switching_field;
    public final AppointmentDaoImpl dao;

    public AppointmentEntityAdapter(AppointmentDaoImpl appointmentDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.switching_field = i;
        this.dao = appointmentDaoImpl;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM `appointments` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `appointments` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`encounter_id` = ?,`appointment_type` = ?,`status` = ?,`appointment_date` = ?,`start_time` = ?,`end_time` = ?,`duration_minutes` = ?,`provider_id` = ?,`provider_name` = ?,`facility_id` = ?,`facility_name` = ?,`room` = ?,`reason` = ?,`notes` = ?,`patient_instructions` = ?,`is_telehealth` = ?,`telehealth_url` = ?,`is_recurring` = ?,`recurrence_rule` = ?,`reminder_sent` = ?,`reminder_time` = ?,`check_in_time` = ?,`no_show_reason` = ?,`cancellation_reason` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(e1.h_2 statement, Object obj) {
        switch (this.switching_field) {
            case 0:
                bindAppointment(statement, (Appointment) obj);
                return;
            default:
                bindAppointment(statement, (Appointment) obj);
                return;
        }
    }

    /**
     * Binds an Appointment. Indexes 1 to 31 follow the SET column order and 32 is the WHERE id, so
     * adding a column means renumbering everything after it.
     */
    public final void bindAppointment(e1.h_2 statement, Appointment appointment) {
        switch (this.switching_field) {
            // Delete binds only the id at index 1.
            case 0: {
                String id = appointment.appointmentId;
                if (id == null) {
                    statement.m0(1);
                } else {
                    statement.m(1, id);
                }
                return;
            }
            default: {
                String id = appointment.appointmentId;
                // Nullable values are bound as NULL, because the value binders need non-null
                // values.
                if (id == null) {
                    statement.m0(1);
                } else {
                    statement.m(1, id);
                }
                String patientId = appointment.patientId;
                if (patientId == null) {
                    statement.m0(2);
                } else {
                    statement.m(2, patientId);
                }
                String openemrId = appointment.openemrId;
                if (openemrId == null) {
                    statement.m0(3);
                } else {
                    statement.m(3, openemrId);
                }
                String fhirId = appointment.fhirId;
                if (fhirId == null) {
                    statement.m0(4);
                } else {
                    statement.m(4, fhirId);
                }
                String encounterId = appointment.encounterId;
                if (encounterId == null) {
                    statement.m0(5);
                } else {
                    statement.m(5, encounterId);
                }
                // Type and status are stored as converter Strings. A null result becomes NULL.
                EMRConverters converters = this.dao.__emrConverters;
                String fromAppointmentType = converters.fromAppointmentType(appointment.appointmentType);
                if (fromAppointmentType == null) {
                    statement.m0(6);
                } else {
                    statement.m(6, fromAppointmentType);
                }
                String fromAppointmentStatus = converters.fromAppointmentStatus(appointment.status);
                if (fromAppointmentStatus == null) {
                    statement.m0(7);
                } else {
                    statement.m(7, fromAppointmentStatus);
                }
                // Date, start, end and duration are bound with no null check. These fields must
                // always have a value.
                statement.J(8, appointment.appointmentDate);
                statement.J(9, appointment.startTime);
                statement.J(10, appointment.endTime);
                statement.J(11, appointment.durationMinutes);
                String providerId = appointment.providerId;
                if (providerId == null) {
                    statement.m0(12);
                } else {
                    statement.m(12, providerId);
                }
                String providerName = appointment.providerName;
                if (providerName == null) {
                    statement.m0(13);
                } else {
                    statement.m(13, providerName);
                }
                String facilityId = appointment.facilityId;
                if (facilityId == null) {
                    statement.m0(14);
                } else {
                    statement.m(14, facilityId);
                }
                String facilityName = appointment.facilityName;
                if (facilityName == null) {
                    statement.m0(15);
                } else {
                    statement.m(15, facilityName);
                }
                String room = appointment.room;
                if (room == null) {
                    statement.m0(16);
                } else {
                    statement.m(16, room);
                }
                String reason = appointment.reason;
                if (reason == null) {
                    statement.m0(17);
                } else {
                    statement.m(17, reason);
                }
                String notes = appointment.notes;
                if (notes == null) {
                    statement.m0(18);
                } else {
                    statement.m(18, notes);
                }
                String patientInstructions = appointment.patientInstructions;
                if (patientInstructions == null) {
                    statement.m0(19);
                } else {
                    statement.m(19, patientInstructions);
                }
                // Booleans are stored as 1 or 0.
                statement.J(20, (long) (appointment.isTelehealth ? 1 : 0));
                String telehealthUrl = appointment.telehealthUrl;
                if (telehealthUrl == null) {
                    statement.m0(21);
                } else {
                    statement.m(21, telehealthUrl);
                }
                statement.J(22, (long) (appointment.isRecurring ? 1 : 0));
                String recurrenceRule = appointment.recurrenceRule;
                if (recurrenceRule == null) {
                    statement.m0(23);
                } else {
                    statement.m(23, recurrenceRule);
                }
                statement.J(24, (long) (appointment.reminderSent ? 1 : 0));
                // Reminder and check-in times are optional and are stored as NULL when absent.
                Long reminderTime = appointment.reminderTime;
                if (reminderTime == null) {
                    statement.m0(25);
                } else {
                    statement.J(25, reminderTime);
                }
                Long checkInTime = appointment.checkInTime;
                if (checkInTime == null) {
                    statement.m0(26);
                } else {
                    statement.J(26, checkInTime);
                }
                String noShowReason = appointment.noShowReason;
                if (noShowReason == null) {
                    statement.m0(27);
                } else {
                    statement.m(27, noShowReason);
                }
                String cancellationReason = appointment.cancellationReason;
                if (cancellationReason == null) {
                    statement.m0(28);
                } else {
                    statement.m(28, cancellationReason);
                }
                statement.J(29, (long) (appointment.needsSync ? 1 : 0));
                statement.J(30, appointment.createdAt);
                statement.J(31, appointment.updatedAt);
                // The WHERE id takes the same appointmentId value as SET id at index 1. An
                // appointment whose stored id differs matches no row.
                String whereId = appointment.appointmentId;
                if (whereId == null) {
                    statement.m0(32);
                    return;
                } else {
                    statement.m(32, whereId);
                    return;
                }
            }
        }
    }
}
