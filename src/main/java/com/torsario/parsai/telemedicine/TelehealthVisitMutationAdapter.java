/*
 * Binds a TelehealthVisit to one of two prepared statements, chosen by kind: a delete by key, or
 * an update that rewrites every column and matches the row by id. createQuery supplies the SQL and
 * bindValues fills its placeholders by 1-based index, so the numbering in bindValues must line up
 * with the column order in createQuery. Room's handle, which TelehealthVisitWriteTask calls for
 * the update path, uses both methods.
 */
package com.torsario.parsai.telemedicine;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

// Kind 0 is the delete-by-id statement, any other kind the full update
public final class TelehealthVisitMutationAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Fixed at construction; it selects both the SQL in createQuery and the binding layout in
     * bindValues.
     */
    public final int kind;
    /**
     * Used only to reach the shared status converter while binding.
     */
    public final TelehealthVisitDaoImpl dao;

    public TelehealthVisitMutationAdapter(TelehealthVisitDaoImpl dao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = dao;
    }

    public final void bindValues(SupportSQLiteStatement statement, TelehealthVisit entity) {
        switch (kind) {
            case 0:
                {
                    // The delete statement has a single placeholder, so only visitId is bound, at
                    // index 1.
                    String str = entity.visitId;
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, str);
                    }
                    return;
                }
            default:
                {
                    // Indexes 1 to 28 follow the SET list of the update statement in order. A
                    // nullable String or Long binds SQL NULL when absent rather than skipping its
                    // slot, so later indexes never shift.
                    String str = entity.visitId;
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, str);
                    }
                    String str2 = entity.patientId;
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, str2);
                    }
                    String str3 = entity.patientName;
                    if (str3 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, str3);
                    }
                    String str4 = entity.patientMrn;
                    if (str4 == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, str4);
                    }
                    String str5 = entity.patientDob;
                    if (str5 == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, str5);
                    }
                    String str6 = entity.patientPhone;
                    if (str6 == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, str6);
                    }
                    String str7 = entity.patientEmail;
                    if (str7 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, str7);
                    }
                    String str8 = entity.providerId;
                    if (str8 == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, str8);
                    }
                    String str9 = entity.providerName;
                    if (str9 == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, str9);
                    }
                    String str10 = entity.providerSpecialty;
                    if (str10 == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, str10);
                    }
                    TelehealthVisitDaoImpl telehealthVisitDaoImpl = this.dao;
                    telehealthVisitDaoImpl.statusConverter.getClass();
                    // Enums are stored by name(), and visitType and status must be non-null.
                    // name() is called before the null test, so a visit with either field null
                    // throws a NullPointerException here instead of binding NULL.
                    String visitType = entity.visitType.name();
                    if (visitType == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, visitType);
                    }
                    telehealthVisitDaoImpl.statusConverter.getClass();
                    String status = entity.status.name();
                    if (status == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, status);
                    }
                    String str11 = entity.chiefComplaint;
                    if (str11 == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, str11);
                    }
                    String str12 = entity.notes;
                    if (str12 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, str12);
                    }
                    // Primitive longs are always bound as values, since they cannot be null.
                    statement.bindLong(15, entity.scheduledStartTime);
                    statement.bindLong(16, entity.scheduledDuration);
                    Long l10 = entity.actualStartTime;
                    if (l10 == null) {
                        statement.bindNull(17);
                    } else {
                        statement.bindLong(17, l10.longValue());
                    }
                    Long l11 = entity.actualEndTime;
                    if (l11 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindLong(18, l11.longValue());
                    }
                    String str13 = entity.roomName;
                    if (str13 == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, str13);
                    }
                    String str14 = entity.roomUrl;
                    if (str14 == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, str14);
                    }
                    String str15 = entity.jwtToken;
                    if (str15 == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, str15);
                    }
                    Long l12 = entity.jwtExpiry;
                    if (l12 == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, l12.longValue());
                    }
                    // Booleans are stored as integers: 1 for true and 0 for false.
                    statement.bindLong(23, (long) (entity.isRecordingEnabled ? 1 : 0));
                    String str16 = entity.recordingPath;
                    if (str16 == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, str16);
                    }
                    String str17 = entity.scribeSessionId;
                    if (str17 == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, str17);
                    }
                    statement.bindLong(26, (long) (entity.scribeEnabled ? 1 : 0));
                    statement.bindLong(27, entity.createdAt);
                    statement.bindLong(28, entity.updatedAt);
                    // The id is bound a second time, at 29, for the WHERE clause, so the row
                    // updated is the one whose current id equals visitId. Because SET writes the
                    // same visitId at index 1, this statement never changes the key. For example,
                    // a visitId of "v1" touches only the row with id "v1".
                    String str18 = entity.visitId;
                    if (str18 == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, str18);
                    }
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // Both kinds delegate to bindValues, which makes the kind choice itself. The cast
                // throws a ClassCastException if anything other than a TelehealthVisit is passed.
                bindValues(statement, (TelehealthVisit) entity);
                return;
            default:
                bindValues(statement, (TelehealthVisit) entity);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // Matches on id alone; an id with no row affects zero rows and raises no error.
                return "DELETE FROM `telehealth_visits` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT makes a constraint violation abort this statement, undo its
                // changes and surface as an exception. The column order here fixes placeholders 1
                // to 28 in bindValues, and the final ? is number 29.
                return "UPDATE OR ABORT `telehealth_visits` SET `id` = ?,`patientId` = ?,`patientName` = ?,`patientMrn` = ?,`patientDob` = ?,`patientPhone` = ?,`patientEmail` = ?,`providerId` = ?,`providerName` = ?,`providerSpecialty` = ?,`visitType` = ?,`status` = ?,`chiefComplaint` = ?,`notes` = ?,`scheduledStartTime` = ?,`scheduledDuration` = ?,`actualStartTime` = ?,`actualEndTime` = ?,`roomName` = ?,`roomUrl` = ?,`jwtToken` = ?,`jwtExpiry` = ?,`isRecordingEnabled` = ?,`recordingPath` = ?,`scribeSessionId` = ?,`scribeEnabled` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
        }
    }
}
