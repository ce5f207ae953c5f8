/*
 * Runs one database job, chosen by taskType, on an owner DAO with a payload, for submission to an
 * executor. Type 0 runs payload as a Runnable and returns null. Types 1 to 7 go through
 * executeTask, which inserts an entity or list, or runs a one-parameter update, inside a
 * transaction. Any other type runs payload as a RoomSQLiteQuery on a TelehealthVisitDaoImpl's
 * database and returns the rows as a list of TelehealthVisit. owner and payload are plain Objects
 * cast per type, so a mismatched pair fails with ClassCastException when the job runs.
 */
package androidx.camera.core.impl.utils.executor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torsario.parsai.emr.data.Lab;
import com.torsario.parsai.emr.data.Vital;
import com.torsario.parsai.offline.CachedResponse;
import com.torsario.parsai.offline.CachedResponseDaoImpl;
import com.torsario.parsai.offline.PendingMessage;
import com.torsario.parsai.offline.PendingMessageDaoImpl;
import com.torsario.parsai.scribe.ScribeSessionDaoImpl;
import com.torsario.parsai.telemedicine.TelehealthVisit;
import com.torsario.parsai.telemedicine.TelehealthVisitDaoImpl;
import com.torsario.parsai.telemedicine.VisitStatus;
import com.torsario.parsai.telemedicine.VisitType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.emr.dao.LabDaoImpl;
import app.emr.dao.PatientDaoImpl;
import app.emr.dao.VitalDaoImpl;

public final class DatabaseTaskCallable implements Callable<Object> {
    /**
     * Fixed at construction; each value expects a specific owner class and payload type, as the
     * casts in call and executeTask show.
     */
    public final int taskType;
    public final Object owner;
    public final Object payload;

    /**
     * Performs no checks, so a wrong owner or payload class surfaces only when call runs.
     */
    public DatabaseTaskCallable(int taskType, Object owner, Object payload) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * call() reaches this only for types 1 to 7, so from there the default branch serves type 7.
     * Always returns Unit.INSTANCE.
     */
    public final Unit executeTask() {
        Unit result = Unit.INSTANCE;
        switch (this.taskType) {
            case 1:
                // Insert pattern shared by cases 1, 3, 4, 5 and 6: begin, insert, mark successful,
                // then end in finally. If insert throws, setTransactionSuccessful is skipped, so
                // endTransaction rolls the transaction back instead of committing.
                LabDaoImpl labDao = (LabDaoImpl) this.owner;
                RoomDatabase labDatabase = labDao.database;
                // Both locals hold the same database read twice, so the transaction begun here is
                // the one ended in finally.
                RoomDatabase labDatabase2 = labDao.database;
                labDatabase.beginTransaction();
                try {
                    ((LabDaoImpl) this.owner).insertAdapter.insert((Lab) this.payload);
                    ((LabDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    labDatabase2.endTransaction();
                }
                break;
            case 2:
                LabDaoImpl labDaoImpl = (LabDaoImpl) this.owner;
                SharedSQLiteStatement statement = labDaoImpl.updateAdapter;
                // Both locals refer to the same SharedSQLiteStatement, so release returns stmt to
                // the holder it was acquired from.
                SharedSQLiteStatement statement2 = labDaoImpl.updateAdapter;
                // Binds payload as parameter 1, using bindNull when the string is null.
                SupportSQLiteStatement stmt = statement.acquire();
                String str = (String) this.payload;
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
                }
                // The outer finally returns the statement even when the update or the transaction
                // fails, so later callers can reuse it.
                try {
                    ((LabDaoImpl) this.owner).database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        ((LabDaoImpl) this.owner).database.setTransactionSuccessful();
                    } finally {
                        ((LabDaoImpl) this.owner).database.endTransaction();
                    }
                } finally {
                    statement2.release(stmt);
                }
                break;
            case 3:
                PatientDaoImpl patientDaoImpl = (PatientDaoImpl) this.owner;
                RoomDatabase roomDatabase = patientDaoImpl.database;
                RoomDatabase roomDatabase2 = patientDaoImpl.database;
                // The whole list is inserted in one transaction, so a failure on any element
                // leaves none of them stored.
                roomDatabase.beginTransaction();
                try {
                    ((PatientDaoImpl) this.owner).insertAdapter.insert((List) this.payload);
                    ((PatientDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                break;
            case 4:
                VitalDaoImpl vitalDaoImpl = (VitalDaoImpl) this.owner;
                RoomDatabase roomDatabase3 = vitalDaoImpl.database;
                RoomDatabase roomDatabase4 = vitalDaoImpl.database;
                roomDatabase3.beginTransaction();
                try {
                    ((VitalDaoImpl) this.owner).insertAdapter.insert((Vital) this.payload);
                    ((VitalDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    roomDatabase4.endTransaction();
                }
                break;
            case 5:
                CachedResponseDaoImpl cachedResponseDaoImpl = (CachedResponseDaoImpl) this.owner;
                RoomDatabase roomDatabase5 = cachedResponseDaoImpl.database;
                RoomDatabase roomDatabase6 = cachedResponseDaoImpl.database;
                roomDatabase5.beginTransaction();
                try {
                    ((CachedResponseDaoImpl) this.owner).insertionAdapter.insert((CachedResponse) this.payload);
                    ((CachedResponseDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    roomDatabase6.endTransaction();
                }
                break;
            case 6:
                PendingMessageDaoImpl pendingMessageDaoImpl = (PendingMessageDaoImpl) this.owner;
                RoomDatabase roomDatabase7 = pendingMessageDaoImpl.database;
                RoomDatabase roomDatabase8 = pendingMessageDaoImpl.database;
                roomDatabase7.beginTransaction();
                try {
                    ((PendingMessageDaoImpl) this.owner).insertAdapter.insert((PendingMessage) this.payload);
                    ((PendingMessageDaoImpl) this.owner).database.setTransactionSuccessful();
                } finally {
                    roomDatabase8.endTransaction();
                }
                break;
            default:
                // Uses the same acquire, bind, transactional update and release steps as case 2,
                // on the ScribeSessionDaoImpl's updateStatusStatement.
                ScribeSessionDaoImpl scribeSessionDaoImpl = (ScribeSessionDaoImpl) this.owner;
                SharedSQLiteStatement statement3 = scribeSessionDaoImpl.updateStatusStatement;
                SharedSQLiteStatement statement4 = scribeSessionDaoImpl.updateStatusStatement;
                SupportSQLiteStatement stmt2 = statement3.acquire();
                String str2 = (String) this.payload;
                if (str2 == null) {
                    stmt2.bindNull(1);
                } else {
                    stmt2.bindString(1, str2);
                }
                try {
                    ((ScribeSessionDaoImpl) this.owner).database.beginTransaction();
                    try {
                        stmt2.executeUpdateDelete();
                        ((ScribeSessionDaoImpl) this.owner).database.setTransactionSuccessful();
                    } finally {
                        ((ScribeSessionDaoImpl) this.owner).database.endTransaction();
                    }
                } finally {
                    statement4.release(stmt2);
                }
                break;
        }
        return result;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Write tasks return Unit.INSTANCE.
        Unit result = Unit.INSTANCE;
        // Types 1 to 7 all delegate to executeTask, which switches on the same taskType.
        switch (this.taskType) {
            // Runs payload on the executing thread with no transaction, and returns null rather
            // than Unit.
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1:
                executeTask();
                return result;
            case 2:
                executeTask();
                return result;
            case 3:
                executeTask();
                return result;
            case 4:
                executeTask();
                return result;
            case 5:
                executeTask();
                return result;
            case 6:
                executeTask();
                return result;
            case 7:
                executeTask();
                return result;
            default:
                // Read path for every taskType not listed above, including negative values and
                // values above 7.
                TelehealthVisitDaoImpl telehealthVisitDaoImpl = (TelehealthVisitDaoImpl) this.owner;
                RoomDatabase roomDatabase = telehealthVisitDaoImpl.database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.payload;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Column indexes are resolved once before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the result lacks any named column, before
                    // a single row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
                    int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
                    int patientMrnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientMrn");
                    int patientDobIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientDob");
                    int patientPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientPhone");
                    int patientEmailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientEmail");
                    int providerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerId");
                    int providerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerName");
                    int providerSpecialtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "providerSpecialty");
                    int visitTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visitType");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int chiefComplaintIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chiefComplaint");
                    int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int scheduledStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledStartTime");
                    int scheduledDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduledDuration");
                    int actualStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actualStartTime");
                    int actualEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actualEndTime");
                    int roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomName");
                    int roomUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomUrl");
                    int jwtTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwtToken");
                    int jwtExpiryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwtExpiry");
                    int isRecordingEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecordingEnabled");
                    int recordingPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingPath");
                    int scribeSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scribeSessionId");
                    int scribeEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scribeEnabled");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized from the row count; an empty result returns an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Declared inside the loop, so each row starts with actualEndTime null and
                        // only a non-null column overwrites it.
                        Long actualEndTime = null;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                        String patientName = cursor.isNull(patientNameIndex) ? null : cursor.getString(patientNameIndex);
                        String patientMrn = cursor.isNull(patientMrnIndex) ? null : cursor.getString(patientMrnIndex);
                        String patientDob = cursor.isNull(patientDobIndex) ? null : cursor.getString(patientDobIndex);
                        String patientPhone = cursor.isNull(patientPhoneIndex) ? null : cursor.getString(patientPhoneIndex);
                        String patientEmail = cursor.isNull(patientEmailIndex) ? null : cursor.getString(patientEmailIndex);
                        String providerId = cursor.isNull(providerIdIndex) ? null : cursor.getString(providerIdIndex);
                        String providerName = cursor.isNull(providerNameIndex) ? null : cursor.getString(providerNameIndex);
                        String providerSpecialty = cursor.isNull(providerSpecialtyIndex) ? null : cursor.getString(providerSpecialtyIndex);
                        String visitTypeName = cursor.isNull(visitTypeIndex) ? null : cursor.getString(visitTypeIndex);
                        // Visit type and status are rebuilt from their stored text with
                        // VisitType.valueOf and VisitStatus.valueOf; a NULL column is passed in as
                        // null.
                        VisitType visitType = VisitType.valueOf(visitTypeName);
                        String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        VisitStatus visitStatus = VisitStatus.valueOf(statusName);
                        String chiefComplaint = cursor.isNull(chiefComplaintIndex) ? null : cursor.getString(chiefComplaintIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        // scheduledStartTime and scheduledDuration are read as primitives with no
                        // null check, as are createdAt and updatedAt in the constructor call
                        // below.
                        long scheduledStartTime = cursor.getLong(scheduledStartTimeIndex);
                        int scheduledDuration = cursor.getInt(scheduledDurationIndex);
                        // Nullable times use boxed Long, so a NULL column stays null instead of
                        // reading as a number.
                        Long actualStartTime = cursor.isNull(actualStartTimeIndex) ? null : Long.valueOf(cursor.getLong(actualStartTimeIndex));
                        if (!cursor.isNull(actualEndTimeIndex)) {
                            actualEndTime = Long.valueOf(cursor.getLong(actualEndTimeIndex));
                        }
                        String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                        String roomUrl = cursor.isNull(roomUrlIndex) ? null : cursor.getString(roomUrlIndex);
                        String jwtToken = cursor.isNull(jwtTokenIndex) ? null : cursor.getString(jwtTokenIndex);
                        Long jwtExpiry = cursor.isNull(jwtExpiryIndex) ? null : Long.valueOf(cursor.getLong(jwtExpiryIndex));
                        // Booleans are stored as integers; any non-zero value reads as true.
                        boolean isRecordingEnabled = cursor.getInt(isRecordingEnabledIndex) != 0;
                        String recordingPath = cursor.isNull(recordingPathIndex) ? null : cursor.getString(recordingPathIndex);
                        String scribeSessionId = cursor.isNull(scribeSessionIdIndex) ? null : cursor.getString(scribeSessionIdIndex);
                        boolean scribeEnabled = cursor.getInt(scribeEnabledIndex) != 0;
                        // The constructor takes all 28 column values in the same order as the
                        // index lookups above, reading createdAt and updatedAt inline.
                        arrayList.add(new TelehealthVisit(id, patientId, patientName, patientMrn, patientDob, patientPhone, patientEmail, providerId, providerName, providerSpecialty, visitType, visitStatus, chiefComplaint, notes, scheduledStartTime, scheduledDuration, actualStartTime, actualEndTime, roomName, roomUrl, jwtToken, jwtExpiry, isRecordingEnabled, recordingPath, scribeSessionId, scribeEnabled, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs on every exit, including a valueOf failure mid-loop; query.release() follows
                    // close.
                    cursor.close();
                    query.release();
                }
        }
    }
}
