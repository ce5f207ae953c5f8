/*
 * Reads rows of the problems table from a prepared Room query and maps each one to a Problem,
 * returning them as a list in cursor order. The DAO creates it in one of two modes that differ
 * only in when the query object is released. Mode 0 backs a Flow, which may call it many times, so
 * the query is released only when the callable is garbage collected. Any other mode is a one-shot
 * read that releases the query as soon as the cursor is done.
 */
package app.emr.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.ClinicalStatus;
import com.torsario.parsai.emr.data.Problem;
import com.torsario.parsai.emr.data.ProblemStatus;
import com.torsario.parsai.emr.data.Severity;
import com.torsario.parsai.emr.data.VerificationStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ProblemQueryCallable implements Callable {
    // 0: query backing a flow (released in finalize), otherwise: one-shot query (released after reading)
    public final int switching_field;
    public final ProblemDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ProblemQueryCallable(ProblemDaoImpl problemDaoImpl, RoomSQLiteQuery query, int i) {
        this.switching_field = i;
        this.dao = problemDaoImpl;
        this.query = query;
    }

    public final ArrayList loadProblems() {
        RoomDatabase db = dao.database;
        EMRConverters converters = dao.converters;
        // Each call runs the bound query afresh, so every Flow rerun sees the current table
        // contents.
        Cursor cursor = DBUtil.query(db, query, false);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop, so the order of
            // columns from SELECT * does not matter; a missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id");
            int openemrIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openemr_id");
            int fhirIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fhir_id");
            int icd10CodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icd10_code");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int clinicalStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinical_status");
            int verificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verification_status");
            int severityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "severity");
            int onsetDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onset_date");
            int resolvedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resolved_date");
            int diagnosedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diagnosed_by");
            int encounterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_id");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int isPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_primary");
            int needsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needs_sync");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            // Sized from the row count up front; an empty result yields an empty list rather than
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java
                // null instead of a default such as 0 for the Long date columns.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String patientId = cursor.isNull(patientIdIndex) ? null : cursor.getString(patientIdIndex);
                String openemrId = cursor.isNull(openemrIdIndex) ? null : cursor.getString(openemrIdIndex);
                String fhirId = cursor.isNull(fhirIdIndex) ? null : cursor.getString(fhirIdIndex);
                String icd10Code = cursor.isNull(icd10CodeIndex) ? null : cursor.getString(icd10CodeIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // Stored enum text, or null, is turned back into enum values by the DAO's
                // converters, reversing the from methods that the entity adapter writes with.
                ProblemStatus status = converters.toProblemStatus(
                        cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
                ClinicalStatus clinicalStatus = converters.toClinicalStatus(
                        cursor.isNull(clinicalStatusIndex) ? null : cursor.getString(clinicalStatusIndex));
                VerificationStatus verificationStatus = converters.toVerificationStatus(
                        cursor.isNull(verificationStatusIndex) ? null : cursor.getString(verificationStatusIndex));
                Severity severity = converters.toSeverity(
                        cursor.isNull(severityIndex) ? null : cursor.getString(severityIndex));
                Long onsetDate = cursor.isNull(onsetDateIndex) ? null : Long.valueOf(cursor.getLong(onsetDateIndex));
                Long resolvedDate = cursor.isNull(resolvedDateIndex) ? null
                        : Long.valueOf(cursor.getLong(resolvedDateIndex));
                String diagnosedBy = cursor.isNull(diagnosedByIndex) ? null : cursor.getString(diagnosedByIndex);
                String encounterId = cursor.isNull(encounterIdIndex) ? null : cursor.getString(encounterIdIndex);
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                // Flags are stored as integers and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                boolean isPrimary = cursor.getInt(isPrimaryIndex) != 0;
                boolean needsSync = cursor.getInt(needsSyncIndex) != 0;
                // These columns are read directly with no NULL check.
                long createdAt = cursor.getLong(createdAtIndex);
                long updatedAt = cursor.getLong(updatedAtIndex);
                list.add(new Problem(id, patientId, openemrId, fhirId, icd10Code, description, status,
                        clinicalStatus, verificationStatus, severity, onsetDate, resolvedDate, diagnosedBy,
                        encounterId, notes, isPrimary, needsSync, createdAt, updatedAt));
            }
        } finally {
            // The cursor is closed even if mapping throws. The query is released here only in
            // one-shot mode, since a Flow's query must stay bound for its next run.
            cursor.close();
            if (switching_field != 0) {
                query.release();
            }
        }
        return list;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.switching_field) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            default:
                return loadProblems();
            case 1:
                return loadProblems();
        }
    }
}
