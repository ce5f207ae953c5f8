/*
 * Runs one prepared Room query against the database held by an AppointmentDaoImpl and turns the
 * result rows into Appointment objects, either as a whole list or as a single appointment. The
 * selector fixed at construction picks the behaviour: call() sends selectors 0, 1 and every value
 * other than 2 to readAppointments, which copies every row into an ArrayList, while selector 2
 * reads only the first row and returns it or null. Each read first resolves all thirty-one column
 * indexes by name, then copies each row column by column, passing the type and status text through
 * the holder's EMRConverters. Releasing the shared query is split: selector 2 releases it at the
 * end of call(), and finalize() releases it for selectors 0, 1 and 3.
 */
package app.emr.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Appointment;
import com.torsario.parsai.emr.data.AppointmentStatus;
import com.torsario.parsai.emr.data.AppointmentType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object: an ArrayList of Appointment for the list
 * selectors, and an Appointment or null for selector 2. Callers must cast the result to match the
 * selector they built the reader with.
 */
public final class AppointmentReader implements Callable {
    /**
     * Chooses what call() returns and whether finalize() releases the query. The code handles 0,
     * 1, 2 and 3 explicitly. Any other value reads a list in call() and leaves the query
     * unreleased in finalize().
     */
    public final int selector;
    /**
     * Supplies the RoomDatabase to query and the EMRConverters that turn the stored type and
     * status text into enum values. Both are read from this holder on every run rather than being
     * cached here.
     */
    public final AppointmentDaoImpl holder;
    /**
     * A prepared statement, with its arguments already bound by whoever built it, that is run
     * as-is. Who releases it depends on the selector: call() for selector 2, finalize() for 0, 1
     * and 3.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores its arguments and runs no query. The query first runs when call() or
     * readAppointments() is invoked.
     */
    public AppointmentReader(AppointmentDaoImpl holder, RoomSQLiteQuery query, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Runs the query and copies every row into a new list in cursor order, keeping any ordering
     * the SQL imposes. The three branches differ only in how they are written, using if/else or
     * ternaries, so the result does not depend on the selector. The cursor is closed before
     * returning, but the query is not released here; release for the list selectors is left to
     * finalize(), which lets the same reader run the statement more than once.
     */
    public final ArrayList readAppointments() {
        // The fields are copied into locals once, so every branch below works with the same values
        // for the whole call.
        int selector = this.selector;
        RoomSQLiteQuery query = this.query;
        AppointmentDaoImpl holder = this.holder;
        // Every branch, including default, maps the same thirty-one columns to the same
        // Appointment constructor. A schema change therefore has to be applied to all three
        // copies, and also to the single-row copy in call().
        switch (selector) {
            case 0:
                {
                    // Both the database and the converters are taken from the holder each time, so
                    // whatever instances the holder holds at call time are used.
                    RoomDatabase database = holder.database;
                    EMRConverters converters = holder.converters;
                    // The cursor opened here must be closed on every path, which the finally block
                    // below guarantees, even when a column lookup or a converter throws.
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList appointments;
                    try {
                        // All column positions are resolved by name once, before the loop, so each
                        // row read is a cheap lookup by index. If the query's result set lacks any
                        // of these names, such as a SELECT that omits updated_at, the call throws
                        // here before any row is read and no partial list is returned.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
                        int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                        int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                        int encounterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
                        int appointmentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_type");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_date");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int durationMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_minutes");
                        int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_id");
                        int providerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_name");
                        int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_id");
                        int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_name");
                        int roomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room");
                        int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                        int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        int patientInstructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_instructions");
                        int isTelehealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_telehealth");
                        int telehealthUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telehealth_url");
                        int isRecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_recurring");
                        int recurrenceRuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_rule");
                        int reminderSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_sent");
                        int reminderTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time");
                        int checkInTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
                        int noShowReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_show_reason");
                        int cancellationReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason");
                        int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        // Presized to the row count. A query that matches nothing yields an empty
                        // list, never null.
                        appointments = new ArrayList<>(cursor.getCount());
                        // The cursor starts before the first row, so moveToNext both advances and
                        // tests. With three matching rows the loop body runs exactly three times.
                        while (cursor.moveToNext()) {
                            // Each nullable text column is tested with isNull before getString, so
                            // an SQL NULL becomes a Java null rather than whatever the cursor
                            // would report.
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            String openemrId = cursor.isNull(openemrIdIndex) ? null : cursor.getString(openemrIdIndex);
                            String fhirId = cursor.isNull(fhirIdIndex) ? null : cursor.getString(fhirIdIndex);
                            String encounterId = cursor.isNull(encounterIdIndex) ? null : cursor.getString(encounterIdIndex);
                            String appointmentTypeValue;
                            // The type text is pulled into its own variable so the converter
                            // receives either the stored string or null when the column is NULL.
                            if (cursor.isNull(appointmentTypeIndex)) {
                                appointmentTypeValue = null;
                            } else {
                                appointmentTypeValue = cursor.getString(appointmentTypeIndex);
                            }
                            // The stored text is turned into an AppointmentType by the holder's
                            // converter. What an unknown or null value maps to is decided entirely
                            // inside EMRConverters.
                            AppointmentType appointmentType = converters.toAppointmentType(appointmentTypeValue);
                            // Status goes through the same null-then-convert path as the type,
                            // using the converter's status method.
                            AppointmentStatus status = converters.toAppointmentStatus(cursor.isNull(statusIndex) ? null
                                    : cursor.getString(statusIndex));
                            // Date, start and end are read as primitive longs with no isNull
                            // check, so these columns are expected to always hold a value. A NULL
                            // here cannot be represented in the long fields of Appointment.
                            long appointmentDate = cursor.getLong(appointmentDateIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            // Read as a primitive int with no null check, so the duration column
                            // is expected to hold a value on every row.
                            int durationMinutes = cursor.getInt(durationMinutesIndex);
                            // From here through the patient instructions, every text column uses
                            // the same NULL-to-null rule, and an empty string stays an empty
                            // string.
                            String providerId = cursor.isNull(providerIdIndex) ? null : cursor.getString(providerIdIndex);
                            String providerName;
                            if (cursor.isNull(providerNameIndex)) {
                                providerName = null;
                            } else {
                                providerName = cursor.getString(providerNameIndex);
                            }
                            String facilityId;
                            if (cursor.isNull(facilityIdIndex)) {
                                facilityId = null;
                            } else {
                                facilityId = cursor.getString(facilityIdIndex);
                            }
                            String facilityName;
                            if (cursor.isNull(facilityNameIndex)) {
                                facilityName = null;
                            } else {
                                facilityName = cursor.getString(facilityNameIndex);
                            }
                            String room;
                            if (cursor.isNull(roomIndex)) {
                                room = null;
                            } else {
                                room = cursor.getString(roomIndex);
                            }
                            String reason;
                            if (cursor.isNull(reasonIndex)) {
                                reason = null;
                            } else {
                                reason = cursor.getString(reasonIndex);
                            }
                            String notes;
                            if (cursor.isNull(notesIndex)) {
                                notes = null;
                            } else {
                                notes = cursor.getString(notesIndex);
                            }
                            String patientInstructions;
                            if (cursor.isNull(patientInstructionsIndex)) {
                                patientInstructions = null;
                            } else {
                                patientInstructions = cursor.getString(patientInstructionsIndex);
                            }
                            boolean isTelehealth;
                            // Flags are stored as integers. Any nonzero value counts as true, so 1
                            // gives true, 0 gives false, and even 2 gives true.
                            if (cursor.getInt(isTelehealthIndex) != 0) {
                                isTelehealth = true;
                            } else {
                                isTelehealth = false;
                            }
                            String telehealthUrl;
                            if (cursor.isNull(telehealthUrlIndex)) {
                                telehealthUrl = null;
                            } else {
                                telehealthUrl = cursor.getString(telehealthUrlIndex);
                            }
                            // Same integer-to-boolean rule as the telehealth flag.
                            boolean isRecurring;
                            if (cursor.getInt(isRecurringIndex) != 0) {
                                isRecurring = true;
                            } else {
                                isRecurring = false;
                            }
                            String recurrenceRule;
                            if (cursor.isNull(recurrenceRuleIndex)) {
                                recurrenceRule = null;
                            } else {
                                recurrenceRule = cursor.getString(recurrenceRuleIndex);
                            }
                            // Same integer-to-boolean rule as the other flags.
                            boolean reminderSent;
                            if (cursor.getInt(reminderSentIndex) != 0) {
                                reminderSent = true;
                            } else {
                                reminderSent = false;
                            }
                            // Boxed Long rather than long, so an unset reminder time stays null
                            // and is not confused with a stored 0.
                            Long reminderTime;
                            if (cursor.isNull(reminderTimeIndex)) {
                                reminderTime = null;
                            } else {
                                reminderTime = cursor.getLong(reminderTimeIndex);
                            }
                            // Boxed for the same reason as reminderTime: a NULL check-in time
                            // means the patient has not checked in, which is distinct from a
                            // timestamp of 0.
                            Long checkInTime;
                            if (cursor.isNull(checkInTimeIndex)) {
                                checkInTime = null;
                            } else {
                                checkInTime = cursor.getLong(checkInTimeIndex);
                            }
                            String noShowReason;
                            if (cursor.isNull(noShowReasonIndex)) {
                                noShowReason = null;
                            } else {
                                noShowReason = cursor.getString(noShowReasonIndex);
                            }
                            String cancellationReason;
                            if (cursor.isNull(cancellationReasonIndex)) {
                                cancellationReason = null;
                            } else {
                                cancellationReason = cursor.getString(cancellationReasonIndex);
                            }
                            // Same integer-to-boolean rule as the other flags.
                            boolean needsSync;
                            if (cursor.getInt(needsSyncIndex) != 0) {
                                needsSync = true;
                            } else {
                                needsSync = false;
                            }
                            // Creation and update times are primitive longs read without null
                            // checks, like the date and time columns above.
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            // The Appointment constructor takes all thirty-one values by position,
                            // so this argument order must match its parameter order exactly.
                            // Swapping two adjacent values of the same type, such as startTime and
                            // endTime, would compile but store the wrong data.
                            appointments.add(new Appointment(id, patientId, openemrId, fhirId, encounterId, appointmentType, status, appointmentDate, startTime, endTime, durationMinutes, providerId, providerName, facilityId, facilityName, room,
                                    reason, notes, patientInstructions, isTelehealth, telehealthUrl, isRecurring, recurrenceRule, reminderSent, reminderTime, checkInTime, noShowReason, cancellationReason, needsSync, createdAt, updatedAt));
                        }
                    } finally {
                        // Closing in finally also covers exceptions from getColumnIndexOrThrow or
                        // the converters. The query itself stays unreleased so it can run again.
                        cursor.close();
                    }
                    // Only reached when the try block completed, so appointments is always
                    // assigned here. The caller owns the returned list.
                    return appointments;
                }
            // Identical in effect to case 0: the same columns, the same conversions and the same
            // constructor call. Kept as a separate branch only because the selector values differ.
            case 1:
                {
                    RoomDatabase database = holder.database;
                    EMRConverters converters = holder.converters;
                    // Opens a fresh cursor each time, so repeated calls with a selector 1 reader
                    // rerun the same bound query and see the current table contents.
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList appointments;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
                        int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                        int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                        int encounterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
                        int appointmentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_type");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_date");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int durationMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_minutes");
                        int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_id");
                        int providerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_name");
                        int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_id");
                        int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_name");
                        int roomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room");
                        int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                        int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        int patientInstructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_instructions");
                        int isTelehealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_telehealth");
                        int telehealthUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telehealth_url");
                        int isRecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_recurring");
                        int recurrenceRuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_rule");
                        int reminderSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_sent");
                        int reminderTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time");
                        int checkInTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
                        int noShowReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_show_reason");
                        int cancellationReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason");
                        int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        // An empty result again gives an empty list, not null.
                        appointments = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            String openemrId = cursor.isNull(openemrIdIndex) ? null : cursor.getString(openemrIdIndex);
                            String fhirId = cursor.isNull(fhirIdIndex) ? null : cursor.getString(fhirIdIndex);
                            String encounterId = cursor.isNull(encounterIdIndex) ? null : cursor.getString(encounterIdIndex);
                            String appointmentTypeValue;
                            if (cursor.isNull(appointmentTypeIndex)) {
                                appointmentTypeValue = null;
                            } else {
                                appointmentTypeValue = cursor.getString(appointmentTypeIndex);
                            }
                            // Converted by the same holder converter as in case 0.
                            AppointmentType appointmentType = converters.toAppointmentType(appointmentTypeValue);
                            AppointmentStatus status = converters.toAppointmentStatus(cursor.isNull(statusIndex) ? null
                                    : cursor.getString(statusIndex));
                            long appointmentDate = cursor.getLong(appointmentDateIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int durationMinutes = cursor.getInt(durationMinutesIndex);
                            String providerId = cursor.isNull(providerIdIndex) ? null : cursor.getString(providerIdIndex);
                            String providerName;
                            if (cursor.isNull(providerNameIndex)) {
                                providerName = null;
                            } else {
                                providerName = cursor.getString(providerNameIndex);
                            }
                            String facilityId;
                            if (cursor.isNull(facilityIdIndex)) {
                                facilityId = null;
                            } else {
                                facilityId = cursor.getString(facilityIdIndex);
                            }
                            String facilityName;
                            if (cursor.isNull(facilityNameIndex)) {
                                facilityName = null;
                            } else {
                                facilityName = cursor.getString(facilityNameIndex);
                            }
                            String room;
                            if (cursor.isNull(roomIndex)) {
                                room = null;
                            } else {
                                room = cursor.getString(roomIndex);
                            }
                            String reason;
                            if (cursor.isNull(reasonIndex)) {
                                reason = null;
                            } else {
                                reason = cursor.getString(reasonIndex);
                            }
                            String notes;
                            if (cursor.isNull(notesIndex)) {
                                notes = null;
                            } else {
                                notes = cursor.getString(notesIndex);
                            }
                            String patientInstructions;
                            if (cursor.isNull(patientInstructionsIndex)) {
                                patientInstructions = null;
                            } else {
                                patientInstructions = cursor.getString(patientInstructionsIndex);
                            }
                            boolean isTelehealth;
                            // Same rule as case 0: any nonzero stored value is true.
                            if (cursor.getInt(isTelehealthIndex) != 0) {
                                isTelehealth = true;
                            } else {
                                isTelehealth = false;
                            }
                            String telehealthUrl;
                            if (cursor.isNull(telehealthUrlIndex)) {
                                telehealthUrl = null;
                            } else {
                                telehealthUrl = cursor.getString(telehealthUrlIndex);
                            }
                            boolean isRecurring;
                            if (cursor.getInt(isRecurringIndex) != 0) {
                                isRecurring = true;
                            } else {
                                isRecurring = false;
                            }
                            String recurrenceRule;
                            if (cursor.isNull(recurrenceRuleIndex)) {
                                recurrenceRule = null;
                            } else {
                                recurrenceRule = cursor.getString(recurrenceRuleIndex);
                            }
                            boolean reminderSent;
                            if (cursor.getInt(reminderSentIndex) != 0) {
                                reminderSent = true;
                            } else {
                                reminderSent = false;
                            }
                            // Boxed so that NULL survives as null, as in case 0.
                            Long reminderTime;
                            if (cursor.isNull(reminderTimeIndex)) {
                                reminderTime = null;
                            } else {
                                reminderTime = cursor.getLong(reminderTimeIndex);
                            }
                            Long checkInTime;
                            if (cursor.isNull(checkInTimeIndex)) {
                                checkInTime = null;
                            } else {
                                checkInTime = cursor.getLong(checkInTimeIndex);
                            }
                            String noShowReason;
                            if (cursor.isNull(noShowReasonIndex)) {
                                noShowReason = null;
                            } else {
                                noShowReason = cursor.getString(noShowReasonIndex);
                            }
                            String cancellationReason;
                            if (cursor.isNull(cancellationReasonIndex)) {
                                cancellationReason = null;
                            } else {
                                cancellationReason = cursor.getString(cancellationReasonIndex);
                            }
                            boolean needsSync;
                            if (cursor.getInt(needsSyncIndex) != 0) {
                                needsSync = true;
                            } else {
                                needsSync = false;
                            }
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            // Must keep the same positional argument order as the constructor call
                            // in case 0.
                            appointments.add(new Appointment(id, patientId, openemrId, fhirId, encounterId, appointmentType, status, appointmentDate, startTime, endTime, durationMinutes, providerId, providerName, facilityId, facilityName, room,
                                    reason, notes, patientInstructions, isTelehealth, telehealthUrl, isRecurring, recurrenceRule, reminderSent, reminderTime, checkInTime, noShowReason, cancellationReason, needsSync, createdAt, updatedAt));
                        }
                    } finally {
                        // The cursor is closed, but the query is left for finalize() to release.
                        cursor.close();
                    }
                    return appointments;
                }
            // Handles every selector other than 0 and 1, including 2 when readAppointments is
            // called directly rather than through call(). It uses ternaries but yields the same
            // values as the branches above.
            default:
                {
                    RoomDatabase database = holder.database;
                    EMRConverters converters = holder.converters;
                    // Same query path as the other branches. The cursor is closed in the finally
                    // block below.
                    Cursor cursor = DBUtil.query(database, query, false);
                    ArrayList appointments;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
                        int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                        int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                        int encounterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
                        int appointmentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_type");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_date");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int durationMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_minutes");
                        int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_id");
                        int providerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_name");
                        int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_id");
                        int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_name");
                        int roomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room");
                        int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                        int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        int patientInstructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_instructions");
                        int isTelehealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_telehealth");
                        int telehealthUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telehealth_url");
                        int isRecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_recurring");
                        int recurrenceRuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_rule");
                        int reminderSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_sent");
                        int reminderTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time");
                        int checkInTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
                        int noShowReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_show_reason");
                        int cancellationReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason");
                        int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        // With zero rows the loop is skipped and an empty list is returned.
                        appointments = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            String openemrId = cursor.isNull(openemrIdIndex) ? null : cursor.getString(openemrIdIndex);
                            String fhirId = cursor.isNull(fhirIdIndex) ? null : cursor.getString(fhirIdIndex);
                            String encounterId = cursor.isNull(encounterIdIndex) ? null : cursor.getString(encounterIdIndex);
                            // Nests the NULL check inside the converter call. The converter
                            // receives null for a NULL column, just as in the if/else form.
                            AppointmentType appointmentType = converters.toAppointmentType(cursor.isNull(appointmentTypeIndex) ? null : cursor.getString(appointmentTypeIndex));
                            AppointmentStatus status = converters.toAppointmentStatus(cursor.isNull(statusIndex) ? null
                                    : cursor.getString(statusIndex));
                            long appointmentDate = cursor.getLong(appointmentDateIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int durationMinutes = cursor.getInt(durationMinutesIndex);
                            String providerId = cursor.isNull(providerIdIndex) ? null : cursor.getString(providerIdIndex);
                            String providerName = cursor.isNull(providerNameIndex) ? null : cursor.getString(providerNameIndex);
                            String facilityId = cursor.isNull(facilityIdIndex) ? null : cursor.getString(facilityIdIndex);
                            String facilityName = cursor.isNull(facilityNameIndex) ? null : cursor.getString(facilityNameIndex);
                            String room = cursor.isNull(roomIndex) ? null : cursor.getString(roomIndex);
                            String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                            String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                            String patientInstructions = cursor.isNull(patientInstructionsIndex) ? null : cursor.getString(patientInstructionsIndex);
                            // A comparison with zero gives the flag directly, e.g. a stored 1 is
                            // true and 0 is false.
                            boolean isTelehealth = cursor.getInt(isTelehealthIndex) != 0;
                            String telehealthUrl = cursor.isNull(telehealthUrlIndex) ? null : cursor.getString(telehealthUrlIndex);
                            boolean isRecurring = cursor.getInt(isRecurringIndex) != 0;
                            String recurrenceRule = cursor.isNull(recurrenceRuleIndex) ? null : cursor.getString(recurrenceRuleIndex);
                            boolean reminderSent = cursor.getInt(reminderSentIndex) != 0;
                            // Long.valueOf boxes the stored value explicitly. A NULL column still
                            // yields null, so reminderTime = null and reminderTime = 0 stay
                            // distinct.
                            Long reminderTime = cursor.isNull(reminderTimeIndex) ? null : Long.valueOf(cursor.getLong(reminderTimeIndex));
                            Long checkInTime = cursor.isNull(checkInTimeIndex) ? null : Long.valueOf(cursor.getLong(checkInTimeIndex));
                            String noShowReason = cursor.isNull(noShowReasonIndex) ? null : cursor.getString(noShowReasonIndex);
                            String cancellationReason = cursor.isNull(cancellationReasonIndex) ? null : cursor.getString(cancellationReasonIndex);
                            // Same integer-to-boolean rule as the other flags.
                            boolean needsSync = cursor.getInt(needsSyncIndex) != 0;
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            // Same positional argument order as in the other branches.
                            appointments.add(new Appointment(id, patientId, openemrId, fhirId, encounterId, appointmentType, status, appointmentDate, startTime, endTime, durationMinutes, providerId, providerName, facilityId, facilityName, room,
                                    reason, notes, patientInstructions, isTelehealth, telehealthUrl, isRecurring, recurrenceRule, reminderSent, reminderTime, checkInTime, noShowReason, cancellationReason, needsSync, createdAt, updatedAt));
                        }
                    } finally {
                        // Closes the cursor only, as in the other list branches.
                        cursor.close();
                    }
                    return appointments;
                }
        }
    }

    /**
     * Dispatches on the selector. Every case except 2 delegates to readAppointments and returns
     * its list, while case 2 reads a single row inline so it can stop after the first row and
     * release the query.
     */
    @Override
    public final Object call() {
        // Reads the selector field directly. It is final, so the branch taken here agrees with the
        // one finalize() later takes for the same object.
        switch (selector) {
            case 0:
                // Returns the list built by readAppointments, which enters its own case 0 branch.
                return readAppointments();
            case 1:
                // Returns the list built by readAppointments, which enters its own case 1 branch.
                return readAppointments();
            case 2:
                {
                    // Single-row lookup: returns the first appointment or null, and releases the query right away
                    AppointmentDaoImpl holder = this.holder;
                    // Takes the database and converters from the holder just as the list readers
                    // do.
                    RoomDatabase database = holder.database;
                    EMRConverters converters = holder.converters;
                    RoomSQLiteQuery query = this.query;
                    // Runs the bound query once. The finally block below both closes this cursor
                    // and releases the query.
                    Cursor cursor = DBUtil.query(database, query, false);
                    Object result;
                    try {
                        // The column lookups are the same as in the list readers. A missing column
                        // throws before any row is read, and the finally block still releases the
                        // query.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
                        int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
                        int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
                        int encounterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
                        int appointmentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_type");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int appointmentDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_date");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                        int durationMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration_minutes");
                        int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_id");
                        int providerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "provider_name");
                        int facilityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_id");
                        int facilityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facility_name");
                        int roomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "room");
                        int reasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                        int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        int patientInstructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_instructions");
                        int isTelehealthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_telehealth");
                        int telehealthUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telehealth_url");
                        int isRecurringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_recurring");
                        int recurrenceRuleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_rule");
                        int reminderSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_sent");
                        int reminderTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time");
                        int checkInTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
                        int noShowReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "no_show_reason");
                        int cancellationReasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason");
                        int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        // Moves to the first row only. If the query matched nothing, moveToFirst
                        // is false and the method returns null. If it matched several rows, only
                        // the first in cursor order is used and the rest are ignored.
                        boolean moveToFirst = cursor.moveToFirst();
                        // Starts as null because the cancellation reason is assigned only when its
                        // column is non-null, further down.
                        String cancellationReason = null;
                        // null is the value returned when there is no row.
                        result = null;
                        if (moveToFirst) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                            String openemrId = cursor.isNull(openemrIdIndex) ? null : cursor.getString(openemrIdIndex);
                            String fhirId = cursor.isNull(fhirIdIndex) ? null : cursor.getString(fhirIdIndex);
                            String encounterId = cursor.isNull(encounterIdIndex) ? null : cursor.getString(encounterIdIndex);
                            // Type and status text pass through the same converters as in the list
                            // readers.
                            AppointmentType appointmentType = converters.toAppointmentType(cursor.isNull(appointmentTypeIndex) ? null : cursor.getString(appointmentTypeIndex));
                            AppointmentStatus status = converters.toAppointmentStatus(cursor.isNull(statusIndex) ? null
                                    : cursor.getString(statusIndex));
                            // Time and count columns are read as primitives without null checks,
                            // as in the list readers.
                            long appointmentDate = cursor.getLong(appointmentDateIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long endTime = cursor.getLong(endTimeIndex);
                            int durationMinutes = cursor.getInt(durationMinutesIndex);
                            String providerId = cursor.isNull(providerIdIndex) ? null : cursor.getString(providerIdIndex);
                            String providerName;
                            if (cursor.isNull(providerNameIndex)) {
                                providerName = null;
                            } else {
                                providerName = cursor.getString(providerNameIndex);
                            }
                            String facilityId;
                            if (cursor.isNull(facilityIdIndex)) {
                                facilityId = null;
                            } else {
                                facilityId = cursor.getString(facilityIdIndex);
                            }
                            String facilityName;
                            if (cursor.isNull(facilityNameIndex)) {
                                facilityName = null;
                            } else {
                                facilityName = cursor.getString(facilityNameIndex);
                            }
                            String room;
                            if (cursor.isNull(roomIndex)) {
                                room = null;
                            } else {
                                room = cursor.getString(roomIndex);
                            }
                            String reason;
                            if (cursor.isNull(reasonIndex)) {
                                reason = null;
                            } else {
                                reason = cursor.getString(reasonIndex);
                            }
                            String notes;
                            if (cursor.isNull(notesIndex)) {
                                notes = null;
                            } else {
                                notes = cursor.getString(notesIndex);
                            }
                            String patientInstructions;
                            if (cursor.isNull(patientInstructionsIndex)) {
                                patientInstructions = null;
                            } else {
                                patientInstructions = cursor.getString(patientInstructionsIndex);
                            }
                            // Nonzero means true, as everywhere else in this class.
                            boolean isTelehealth;
                            if (cursor.getInt(isTelehealthIndex) != 0) {
                                isTelehealth = true;
                            } else {
                                isTelehealth = false;
                            }
                            String telehealthUrl;
                            if (cursor.isNull(telehealthUrlIndex)) {
                                telehealthUrl = null;
                            } else {
                                telehealthUrl = cursor.getString(telehealthUrlIndex);
                            }
                            boolean isRecurring;
                            if (cursor.getInt(isRecurringIndex) != 0) {
                                isRecurring = true;
                            } else {
                                isRecurring = false;
                            }
                            String recurrenceRule;
                            if (cursor.isNull(recurrenceRuleIndex)) {
                                recurrenceRule = null;
                            } else {
                                recurrenceRule = cursor.getString(recurrenceRuleIndex);
                            }
                            boolean reminderSent;
                            if (cursor.getInt(reminderSentIndex) != 0) {
                                reminderSent = true;
                            } else {
                                reminderSent = false;
                            }
                            // Boxed so a NULL reminder time stays null.
                            Long reminderTime;
                            if (cursor.isNull(reminderTimeIndex)) {
                                reminderTime = null;
                            } else {
                                reminderTime = cursor.getLong(reminderTimeIndex);
                            }
                            Long checkInTime;
                            if (cursor.isNull(checkInTimeIndex)) {
                                checkInTime = null;
                            } else {
                                checkInTime = cursor.getLong(checkInTimeIndex);
                            }
                            String noShowReason;
                            if (cursor.isNull(noShowReasonIndex)) {
                                noShowReason = null;
                            } else {
                                noShowReason = cursor.getString(noShowReasonIndex);
                            }
                            // Sets cancellationReason only for a non-null column, otherwise it
                            // keeps the null set above. The interim value placed in result is
                            // replaced by the Appointment built below, so a found row always
                            // returns an Appointment.
                            if (!cursor.isNull(cancellationReasonIndex)) {
                                cancellationReason = cursor.getString(cancellationReasonIndex);
                                result = cancellationReason;
                            }
                            boolean needsSync;
                            if (cursor.getInt(needsSyncIndex) != 0) {
                                needsSync = true;
                            } else {
                                needsSync = false;
                            }
                            // Creation and update times are read as primitives without null
                            // checks, as in the list readers.
                            long createdAt = cursor.getLong(createdAtIndex);
                            long updatedAt = cursor.getLong(updatedAtIndex);
                            // The constructor argument order must match the list readers' calls.
                            result = new Appointment(id, patientId, openemrId, fhirId, encounterId, appointmentType, status, appointmentDate, startTime, endTime, durationMinutes, providerId, providerName, facilityId, facilityName, room,
                                    reason, notes, patientInstructions, isTelehealth, telehealthUrl, isRecurring, recurrenceRule, reminderSent, reminderTime, checkInTime, noShowReason, cancellationReason, needsSync, createdAt, updatedAt);
                        }
                    } finally {
                        // The cursor is closed first, then the query is released, and both happen
                        // on success or on an exception.
                        cursor.close();
                        // After this call the query must not be run again. A selector 2 reader is
                        // therefore meant for a single call(), and finalize() does not release the
                        // query a second time for this selector.
                        query.release();
                    }
                    // Either the first row's Appointment or null when the query returned no rows.
                    return result;
                }
            // Covers 3 and any other unlisted selector: these get the full list, read through
            // readAppointments' default branch.
            default:
                return readAppointments();
        }
    }

    // Readers that may run repeatedly keep their query until this object is collected
    @Override
    public final void finalize() throws Throwable {
        // The selector decides whether this object still holds an unreleased query at collection
        // time.
        int selector = this.selector;
        RoomSQLiteQuery query = this.query;
        // Selectors 0, 1 and 3 read through readAppointments, which never releases the query, so
        // it is released here. Selector 2 has already released it in call(), so it falls to the
        // default branch.
        switch (selector) {
            case 0:
                // Releases the query held by a selector 0 list reader.
                query.release();
                return;
            case 1:
                // Releases the query held by a selector 1 list reader.
                query.release();
                return;
            // Selector 3 reads a list through call()'s default branch, so it owns an unreleased
            // query just as 0 and 1 do.
            case 3:
                // Releases the query held by a selector 3 list reader.
                query.release();
                return;
            default:
                // Reached by selector 2, whose query call() has already released, and by any value
                // other than 0 to 3. For these it only defers to the superclass and leaves the
                // query untouched.
                super.finalize();
                return;
        }
    }
}
