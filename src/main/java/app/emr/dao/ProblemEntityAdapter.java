/*
 * Turns a Problem into bound parameters for one of two Room statements on the problems table,
 * chosen once by the constructor's mode: mode 0 deletes by id, and any other mode rewrites all 19
 * columns of the row with that id. Room's adapter asks createQuery for the SQL and calls bind per
 * entity. bind defers to bindProblem, which switches on the same mode, so the bound values match
 * the chosen query's placeholders. The four enum columns are written as text through the DAO's
 * converters.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.torsario.parsai.data.EMRConverters;
import com.torsario.parsai.emr.data.Problem;

public final class ProblemEntityAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete by id, otherwise: update of all columns
    public final int switching_field;
    public final ProblemDaoImpl dao;

    /**
     * The mode is fixed for the adapter's life, so each instance issues only one kind of
     * statement.
     */
    public ProblemEntityAdapter(ProblemDaoImpl problemDaoImpl, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.switching_field = i;
        this.dao = problemDaoImpl;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM `problems` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT stops and undoes just this statement on a constraint violation
                // and raises an error. The id is bound both as the first SET value and as the
                // WHERE key, 20 placeholders in all, so the primary key is written back unchanged.
                return "UPDATE OR ABORT `problems` SET `id` = ?,`patient_id` = ?,`openemr_id` = ?,`fhir_id` = ?,`icd10_code` = ?,`description` = ?,`status` = ?,`clinical_status` = ?,`verification_status` = ?,`severity` = ?,`onset_date` = ?,`resolved_date` = ?,`diagnosed_by` = ?,`encounter_id` = ?,`notes` = ?,`is_primary` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches are identical; the mode is handled inside bindProblem.
        switch (this.switching_field) {
            case 0:
                bindProblem(statement, (Problem) obj);
                return;
            default:
                bindProblem(statement, (Problem) obj);
                return;
        }
    }

    /**
     * Positions start at 1 and must follow the column order in createQuery; reordering one without
     * the other would put values into the wrong columns.
     */
    public final void bindProblem(SupportSQLiteStatement statement, Problem problem) {
        switch (this.switching_field) {
            // Delete mode fills the single placeholder with the id. A null id binds NULL, which
            // matches no row, so nothing is deleted.
            case 0: {
                String id = problem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                return;
            }
            default: {
                String id = problem.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String patientId = problem.patientId;
                if (patientId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, patientId);
                }
                String openemrId = problem.openemrId;
                if (openemrId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, openemrId);
                }
                String fhirId = problem.fhirId;
                if (fhirId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fhirId);
                }
                String icd10Code = problem.icd10Code;
                if (icd10Code == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, icd10Code);
                }
                String description = problem.description;
                if (description == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, description);
                }
                // Status, clinical status, verification status and severity become stored text
                // through the converters; a null result from a converter sets the column to NULL.
                EMRConverters converters = this.dao.converters;
                String fromProblemStatus = converters.fromProblemStatus(problem.status);
                if (fromProblemStatus == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromProblemStatus);
                }
                String fromClinicalStatus = converters.fromClinicalStatus(problem.clinicalStatus);
                if (fromClinicalStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, fromClinicalStatus);
                }
                String fromVerificationStatus = converters.fromVerificationStatus(problem.verificationStatus);
                if (fromVerificationStatus == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, fromVerificationStatus);
                }
                String fromSeverity = converters.fromSeverity(problem.severity);
                if (fromSeverity == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, fromSeverity);
                }
                // Onset and resolved dates are optional, so an unset date binds NULL rather than
                // 0.
                Long onsetDate = problem.onsetDate;
                if (onsetDate == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, onsetDate);
                }
                Long resolvedDate = problem.resolvedDate;
                if (resolvedDate == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, resolvedDate);
                }
                String diagnosedBy = problem.diagnosedBy;
                if (diagnosedBy == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, diagnosedBy);
                }
                String encounterId = problem.encounterId;
                if (encounterId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, encounterId);
                }
                String notes = problem.notes;
                if (notes == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, notes);
                }
                // Flags are stored as integers: true binds 1 and false binds 0.
                statement.bindLong(16, (long) (problem.isPrimary ? 1 : 0));
                statement.bindLong(17, (long) (problem.needsSync ? 1 : 0));
                // Creation and update times are primitive longs and are always bound directly.
                statement.bindLong(18, problem.createdAt);
                statement.bindLong(19, problem.updatedAt);
                // Position 20 is the WHERE key and reuses the id bound at position 1. A problem
                // with id "p1" rewrites only the row whose id is p1, and a null id matches no row.
                String whereId = problem.id;
                if (whereId == null) {
                    statement.bindNull(20);
                    return;
                } else {
                    statement.bindString(20, whereId);
                    return;
                }
            }
        }
    }
}
