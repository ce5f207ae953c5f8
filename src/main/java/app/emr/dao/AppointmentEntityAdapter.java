/*
 * Turns an Appointment into bound parameters for one of two Room statements on the appointments
 * table, chosen once by the mode passed to the constructor: mode 0 deletes the row with the
 * appointment's id, and any other mode rewrites every column of the row with that id. Room's
 * adapter asks createQuery for the SQL and then calls bind for each entity it handles. bind hands
 * off to bindAppointment, which switches on the same mode, so the parameters it fills match the
 * placeholders of the chosen query. Enum-typed columns go through the converters owned by the DAO
 * passed in.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Appointment;

public final class AppointmentEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete by id, otherwise: update of all columns
    public final int switching_field;
    /**
     * Read only for its converters field, which turns enum values into stored text.
     */
    public final AppointmentDaoImpl dao;

    /**
     * The mode is fixed for the adapter's life, so one instance issues only one kind of statement;
     * deleting and updating need two separate instances.
     */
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
                // UPDATE OR ABORT makes SQLite stop this one statement on a constraint violation,
                // such as a duplicate unique value, undo its changes and raise an error, while
                // earlier statements in the transaction stay intact. The id appears both as the
                // first SET value and as the WHERE key, 32 placeholders in all, so the primary key
                // is written back unchanged.
                return "UPDATE OR ABORT `appointments` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`encounter_id` = ?,`appointment_type` = ?,`status` = ?,`appointment_date` = ?,`start_time` = ?,`end_time` = ?,`duration_minutes` = ?,`provider_id` = ?,`provider_name` = ?,`facility_id` = ?,`facility_name` = ?,`room` = ?,`reason` = ?,`notes` = ?,`patient_instructions` = ?,`is_telehealth` = ?,`telehealth_url` = ?,`is_recurring` = ?,`recurrence_rule` = ?,`reminder_sent` = ?,`reminder_time` = ?,`check_in_time` = ?,`no_show_reason` = ?,`cancellation_reason` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches do the same thing; the real split by mode happens inside bindAppointment.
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
     * Parameter positions start at 1 and must follow the column order in createQuery. Moving a
     * column in the SQL without moving its bind here would write values into the wrong columns.
     */
    public final void bindAppointment(SupportSQLiteStatement statement, Appointment appointment) {
        switch (this.switching_field) {
            // Delete mode binds only the id to the single placeholder. A null id binds NULL, and
            // since id = NULL is never true in SQL, nothing is deleted.
            case 0: {
                String id = appointment.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            // Update mode: each nullable string binds NULL when absent, otherwise its text.
            default: {
                String id = appointment.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String patientId = appointment.patientId;
                if (patientId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, patientId);
                }
                String openemrId = appointment.openemrId;
                if (openemrId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, openemrId);
                }
                String fhirId = appointment.fhirId;
                if (fhirId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fhirId);
                }
                String encounterId = appointment.encounterId;
                if (encounterId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, encounterId);
                }
                // Enum fields become their stored text through the DAO's converters; if a
                // converter yields null, the column is set to NULL.
                EMRConverters converters = this.dao.converters;
                String fromAppointmentType = converters.fromAppointmentType(appointment.appointmentType);
                if (fromAppointmentType == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromAppointmentType);
                }
                String fromAppointmentStatus = converters.fromAppointmentStatus(appointment.status);
                if (fromAppointmentStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromAppointmentStatus);
                }
                // Primitive long fields cannot be null, so positions 8 to 11 are bound directly.
                statement.bindLong(8, appointment.appointmentDate);
                statement.bindLong(9, appointment.startTime);
                statement.bindLong(10, appointment.endTime);
                statement.bindLong(11, appointment.durationMinutes);
                String providerId = appointment.providerId;
                if (providerId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, providerId);
                }
                String providerName = appointment.providerName;
                if (providerName == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, providerName);
                }
                String facilityId = appointment.facilityId;
                if (facilityId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, facilityId);
                }
                String facilityName = appointment.facilityName;
                if (facilityName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, facilityName);
                }
                String room = appointment.room;
                if (room == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, room);
                }
                String reason = appointment.reason;
                if (reason == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, reason);
                }
                String notes = appointment.notes;
                if (notes == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, notes);
                }
                String patientInstructions = appointment.patientInstructions;
                if (patientInstructions == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, patientInstructions);
                }
                // Booleans are stored as integers, with true binding 1 and false binding 0;
                // is_recurring, reminder_sent and needs_sync follow the same rule.
                statement.bindLong(20, (long) (appointment.isTelehealth ? 1 : 0));
                String telehealthUrl = appointment.telehealthUrl;
                if (telehealthUrl == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, telehealthUrl);
                }
                statement.bindLong(22, (long) (appointment.isRecurring ? 1 : 0));
                String recurrenceRule = appointment.recurrenceRule;
                if (recurrenceRule == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, recurrenceRule);
                }
                statement.bindLong(24, (long) (appointment.reminderSent ? 1 : 0));
                // Nullable Long timestamps bind NULL when unset, otherwise their unboxed value.
                Long reminderTime = appointment.reminderTime;
                if (reminderTime == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, reminderTime);
                }
                Long checkInTime = appointment.checkInTime;
                if (checkInTime == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, checkInTime);
                }
                String noShowReason = appointment.noShowReason;
                if (noShowReason == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, noShowReason);
                }
                String cancellationReason = appointment.cancellationReason;
                if (cancellationReason == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, cancellationReason);
                }
                statement.bindLong(29, (long) (appointment.needsSync ? 1 : 0));
                statement.bindLong(30, appointment.createdAt);
                statement.bindLong(31, appointment.updatedAt);
                // Position 32 is the WHERE key and reads the same id bound at position 1. An
                // appointment with id "a1" therefore rewrites only the row whose id is a1, and a
                // null id binds NULL and matches no row.
                String whereId = appointment.id;
                if (whereId == null) {
                    statement.bindNull(32);
                    return;
                } else {
                    statement.bindString(32, whereId);
                    return;
                }
            }
        }
    }
}
