package androidx.camera.core.impl.utils.executor;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.n1_2;
import androidx.room.r1_2;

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

import kotlin.o0_2;

import app.emr.dao.LabDaoImpl;
import app.emr.dao.PatientDaoImpl;
import app.emr.dao.VitalDaoImpl;

/**
 * Dispatches on taskType; owner is the DAO cast per case and payload is its argument. Type 0 runs
 * a Runnable. Types 1 to 6 insert a Lab, run the Lab update, insert a patient List, a Vital, a
 * CachedResponse or a PendingMessage. Type 7 runs the scribe status update, and any other value
 * queries TelehealthVisit rows. A mismatched owner or payload type throws ClassCastException.
 */
public final class DatabaseTaskCallable implements Callable<Object> {
    public final int taskType;
    public final Object owner;
    public final Object payload;

    public DatabaseTaskCallable(int taskType, Object owner, Object payload) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * call() reaches this only for types 1 to 7, so from there the default branch serves type 7.
     * Always returns o0_2.a.
     */
    public final o0_2 executeTask() {
        o0_2 result = o0_2.a;
        switch (this.taskType) {
            case 1:
                LabDaoImpl labDao = (LabDaoImpl) this.owner;
                RoomDatabase labDatabase = labDao.database;
                RoomDatabase labDatabase2 = labDao.database;
                // Write pattern: begin, write, mark successful, end in finally. If the write
                // throws, the mark is skipped and endTransaction rolls back.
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
                // The statement is acquired before the try and released in the outer finally,
                // after the transaction ends.
                r1_2 statement = labDaoImpl.updateAdapter;
                r1_2 statement2 = labDaoImpl.updateAdapter;
                e1.h_2 stmt = statement.acquire();
                String str = (String) this.payload;
                // Null takes a separate binding call for parameter 1 instead of being passed as a
                // string.
                if (str == null) {
                    stmt.m0(1);
                } else {
                    stmt.m(1, str);
                }
                try {
                    ((LabDaoImpl) this.owner).database.beginTransaction();
                    try {
                        // Runs before setTransactionSuccessful, so a throw here leaves the update
                        // uncommitted.
                        stmt.q();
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
                // Payload is a List, so all its patients are inserted in one transaction and roll
                // back together.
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
                // Type 7 scribe status update, using the same acquire, bind, transact and release
                // sequence as type 2.
                ScribeSessionDaoImpl scribeSessionDaoImpl = (ScribeSessionDaoImpl) this.owner;
                r1_2 statement3 = scribeSessionDaoImpl.updateStatusStatement;
                r1_2 statement4 = scribeSessionDaoImpl.updateStatusStatement;
                e1.h_2 stmt2 = statement3.acquire();
                String str2 = (String) this.payload;
                if (str2 == null) {
                    stmt2.m0(1);
                } else {
                    stmt2.m(1, str2);
                }
                try {
                    ((ScribeSessionDaoImpl) this.owner).database.beginTransaction();
                    try {
                        stmt2.q();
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
        // Write tasks return o0_2.a.
        o0_2 result = o0_2.a;
        switch (this.taskType) {
            case 0:
                ((Runnable) this.payload).run();
                // Type 0 ignores owner and returns null.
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
                TelehealthVisitDaoImpl telehealthVisitDaoImpl = (TelehealthVisitDaoImpl) this.owner;
                RoomDatabase roomDatabase = telehealthVisitDaoImpl.database;
                n1_2 query = (n1_2) this.payload;
                // Column indices are looked up by name, so the query's column order does not
                // matter.
                Cursor cursor = d1.b_2.b(roomDatabase, query, false);
                try {
                    int idIndex = d1.a.b(cursor, "id");
                    int patientIdIndex = d1.a.b(cursor, "patientId");
                    int patientNameIndex = d1.a.b(cursor, "patientName");
                    int patientMrnIndex = d1.a.b(cursor, "patientMrn");
                    int patientDobIndex = d1.a.b(cursor, "patientDob");
                    int patientPhoneIndex = d1.a.b(cursor, "patientPhone");
                    int patientEmailIndex = d1.a.b(cursor, "patientEmail");
                    int providerIdIndex = d1.a.b(cursor, "providerId");
                    int providerNameIndex = d1.a.b(cursor, "providerName");
                    int providerSpecialtyIndex = d1.a.b(cursor, "providerSpecialty");
                    int visitTypeIndex = d1.a.b(cursor, "visitType");
                    int statusIndex = d1.a.b(cursor, "status");
                    int chiefComplaintIndex = d1.a.b(cursor, "chiefComplaint");
                    int notesIndex = d1.a.b(cursor, "notes");
                    int scheduledStartTimeIndex = d1.a.b(cursor, "scheduledStartTime");
                    int scheduledDurationIndex = d1.a.b(cursor, "scheduledDuration");
                    int actualStartTimeIndex = d1.a.b(cursor, "actualStartTime");
                    int actualEndTimeIndex = d1.a.b(cursor, "actualEndTime");
                    int roomNameIndex = d1.a.b(cursor, "roomName");
                    int roomUrlIndex = d1.a.b(cursor, "roomUrl");
                    int jwtTokenIndex = d1.a.b(cursor, "jwtToken");
                    int jwtExpiryIndex = d1.a.b(cursor, "jwtExpiry");
                    int isRecordingEnabledIndex = d1.a.b(cursor, "isRecordingEnabled");
                    int recordingPathIndex = d1.a.b(cursor, "recordingPath");
                    int scribeSessionIdIndex = d1.a.b(cursor, "scribeSessionId");
                    int scribeEnabledIndex = d1.a.b(cursor, "scribeEnabled");
                    int createdAtIndex = d1.a.b(cursor, "createdAt");
                    int updatedAtIndex = d1.a.b(cursor, "updatedAt");
                    // Sized to the row count so the list does not grow while filling. An empty
                    // result yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Stays null when the column is NULL; it is set only below otherwise.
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
                        // Enum.valueOf needs the stored name to match a constant exactly. A NULL
                        // or unknown name throws and aborts the whole query.
                        VisitType visitType = VisitType.valueOf(visitTypeName);
                        String statusName = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        VisitStatus visitStatus = VisitStatus.valueOf(statusName);
                        String chiefComplaint = cursor.isNull(chiefComplaintIndex) ? null : cursor.getString(chiefComplaintIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        // Read without null checks, so these columns are treated as always
                        // present.
                        long scheduledStartTime = cursor.getLong(scheduledStartTimeIndex);
                        int scheduledDuration = cursor.getInt(scheduledDurationIndex);
                        // Nullable times map NULL to a null Long rather than 0.
                        Long actualStartTime = cursor.isNull(actualStartTimeIndex) ? null : Long.valueOf(cursor.getLong(actualStartTimeIndex));
                        if (!cursor.isNull(actualEndTimeIndex)) {
                            actualEndTime = Long.valueOf(cursor.getLong(actualEndTimeIndex));
                        }
                        String roomName = cursor.isNull(roomNameIndex) ? null : cursor.getString(roomNameIndex);
                        String roomUrl = cursor.isNull(roomUrlIndex) ? null : cursor.getString(roomUrlIndex);
                        String jwtToken = cursor.isNull(jwtTokenIndex) ? null : cursor.getString(jwtTokenIndex);
                        Long jwtExpiry = cursor.isNull(jwtExpiryIndex) ? null : Long.valueOf(cursor.getLong(jwtExpiryIndex));
                        // Stored as integers; any non-zero value reads as true.
                        boolean isRecordingEnabled = cursor.getInt(isRecordingEnabledIndex) != 0;
                        String recordingPath = cursor.isNull(recordingPathIndex) ? null : cursor.getString(recordingPathIndex);
                        String scribeSessionId = cursor.isNull(scribeSessionIdIndex) ? null : cursor.getString(scribeSessionIdIndex);
                        boolean scribeEnabled = cursor.getInt(scribeEnabledIndex) != 0;
                        // Argument order must match the TelehealthVisit constructor; createdAt and
                        // updatedAt are read inline.
                        arrayList.add(new TelehealthVisit(id, patientId, patientName, patientMrn, patientDob, patientPhone, patientEmail, providerId, providerName, providerSpecialty, visitType, visitStatus, chiefComplaint, notes, scheduledStartTime, scheduledDuration, actualStartTime, actualEndTime, roomName, roomUrl, jwtToken, jwtExpiry, isRecordingEnabled, recordingPath, scribeSessionId, scribeEnabled, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs on every exit, including a valueOf failure mid-loop; query.u() follows
                    // close.
                    cursor.close();
                    query.u();
                }
        }
    }
}
