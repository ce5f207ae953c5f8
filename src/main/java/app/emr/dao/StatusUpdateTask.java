/*
 * Callable run by Room's coroutine helpers that executes one of nine UPDATE statements, chosen by
 * variant, against appointment, encounter, medication, patient, problem or scribe session DAOs.
 * Each branch casts dao to the DAO type it expects, acquires that DAO's shared statement, binds
 * three parameters, runs executeUpdateDelete inside a transaction and releases the statement. The
 * two constructors fill the fields differently. The Enum form puts a status enum in status and the
 * row id in recordId. The String form puts a value in recordId and the row id in status. The
 * variant must match both the dao type and the constructor used, or a cast throws
 * ClassCastException.
 */
package app.emr.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.torsario.parsai.emr.data.AppointmentStatus;
import com.torsario.parsai.emr.data.EncounterStatus;
import com.torsario.parsai.emr.data.EprescribeStatus;
import com.torsario.parsai.emr.data.MedicationStatus;
import com.torsario.parsai.emr.data.ProblemStatus;
import com.torsario.parsai.scribe.ScribeSessionDaoImpl;
import com.torsario.parsai.scribe.ScribeSessionStatus;


import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StatusUpdateTask implements Callable<Unit> {
    public final long updatedAt;
    /**
     * Holds either a status enum or a row id String, depending on which constructor built the
     * task.
     */
    public final Object status;
    /**
     * Holds either the row id bound third or the value bound first, depending on the constructor.
     */
    public final String recordId;
    public final Object dao;
    public final int variant;

    /**
     * Variants 0, 1, 3, 4, 6 and 7 read status as an enum, bind it first, and bind recordId third
     * as the row id, which matches the argument order here.
     */
    public StatusUpdateTask(final Object dao, final Enum status, final long updatedAt, final String recordId, final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.status = status;
        this.updatedAt = updatedAt;
        this.recordId = recordId;
    }

    // Variants built here bind recordId first and status last.
    public StatusUpdateTask(final Object dao, final String recordId, final long updatedAt, final String status, final int variant) {
        this.variant = variant;
        this.dao = dao;
        this.recordId = recordId;
        this.updatedAt = updatedAt;
        this.status = status;
    }

    @Override
    public Unit call() {
        // The default branch handles variant 8 and any value outside 0 to 7.
        switch(this.variant) {
            case 0:
                return this.runStatement0();
            case 1:
                return this.runStatement1();
            case 2:
                return this.runStatement2();
            case 3:
                return this.runStatement3();
            case 4:
                return this.runStatement4();
            case 5:
                return this.runStatement5();
            case 6:
                return this.runStatement6();
            case 7:
                return this.runStatement7();
            default:
                return this.runStatement8();
        }
    }

    /**
     * Appointment status update: the converted status is bound first, updatedAt second and
     * recordId third, so the DAO's updateAdapter SQL must take its parameters in that order.
     */
    private Unit runStatement0() {
        final AppointmentDaoImpl dao = (AppointmentDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.updateAdapter;
        // The acquired statement is shared by the DAO and is returned in the outer finally below,
        // so it can be reused even if execution fails.
        final SupportSQLiteStatement statement = query.acquire();
        // If the converter returns null, NULL is bound as the new status.
        final String value = dao.converters.fromAppointmentStatus((AppointmentStatus)status);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        // Binding happens before the transaction starts. The inner finally ends the transaction,
        // committing only if setTransactionSuccessful ran, and the outer finally still releases
        // the statement if beginTransaction itself throws.
        try {
            dao.database.beginTransaction();
            try {
                // The count of affected rows is returned but ignored; an id that matches nothing
                // is not an error.
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Encounter status update with the same bind order and transaction steps as variant 0, using
     * the DAO's statusUpdateStatement.
     */
    private Unit runStatement1() {
        final EncounterDaoImpl dao = (EncounterDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.statusUpdateStatement;
        final SupportSQLiteStatement statement = query.acquire();
        final String value = dao.converters.fromEncounterStatus((EncounterStatus)status);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Built with the String constructor. For example, new StatusUpdateTask(dao, "v", 5L, "id1", 2)
     * binds "v" first, 5 second and "id1" third.
     */
    private Unit runStatement2() {
        final EncounterDaoImpl dao = (EncounterDaoImpl)this.dao;
        final String value = this.recordId;
        final long updatedAt = this.updatedAt;
        final SharedSQLiteStatement query = dao.valueUpdateStatement;
        final SupportSQLiteStatement statement = query.acquire();
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        // status holds the row id here; a task built with the Enum constructor would fail this
        // cast.
        final String id = (String)this.status;
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Medication status update through the DAO's statusUpdateQuery, using the same three-parameter
     * order.
     */
    private Unit runStatement3() {
        final MedicationDaoImpl dao = (MedicationDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.statusUpdateQuery;
        final SupportSQLiteStatement statement = query.acquire();
        final String value = dao.converters.fromMedicationStatus((MedicationStatus)status);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * E-prescribe status update through the medication DAO's eprescribeUpdateQuery; the enum is
     * converted by fromEprescribeStatus.
     */
    private Unit runStatement4() {
        final MedicationDaoImpl dao = (MedicationDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.eprescribeUpdateQuery;
        final SupportSQLiteStatement statement = query.acquire();
        final String value = dao.converters.fromEprescribeStatus((EprescribeStatus)status);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Patient update through the DAO's upsertAdapter statement, with the same layout as variant 2:
     * the value comes from recordId and the row id from status.
     */
    private Unit runStatement5() {
        final PatientDaoImpl dao = (PatientDaoImpl)this.dao;
        final String value = this.recordId;
        final long updatedAt = this.updatedAt;
        final SharedSQLiteStatement query = dao.upsertAdapter;
        final SupportSQLiteStatement statement = query.acquire();
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        final String id = (String)this.status;
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Problem status update through the DAO's statusUpdateStatement, converted by
     * fromProblemStatus.
     */
    private Unit runStatement6() {
        final ProblemDaoImpl dao = (ProblemDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.statusUpdateStatement;
        final SupportSQLiteStatement statement = query.acquire();
        final String value = dao.converters.fromProblemStatus((ProblemStatus)status);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Scribe session status update; unlike the other enum variants, it does not use a converter.
     */
    private Unit runStatement7() {
        final ScribeSessionDaoImpl dao = (ScribeSessionDaoImpl)this.dao;
        final Object status = this.status;
        final long updatedAt = this.updatedAt;
        final String recordId = this.recordId;
        final SharedSQLiteStatement query = dao.statusUpdateStatement;
        final SupportSQLiteStatement statement = query.acquire();
        // The session status is stored by its enum name.
        final String value = ((ScribeSessionStatus)status).name();
        // name() never returns null, so only the bindString branch can run; a null status throws
        // NullPointerException on the line above.
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        if (recordId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordId);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }

    /**
     * Scribe session value update with the String constructor layout: recordId is bound first,
     * updatedAt second and status third as the row id.
     */
    private Unit runStatement8() {
        final ScribeSessionDaoImpl dao = (ScribeSessionDaoImpl)this.dao;
        final String value = this.recordId;
        final long updatedAt = this.updatedAt;
        final SharedSQLiteStatement query = dao.valueUpdateStatement;
        final SupportSQLiteStatement statement = query.acquire();
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        statement.bindLong(2, updatedAt);
        final String id = (String)this.status;
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }

        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            query.release(statement);
        }

        return Unit.INSTANCE;
    }
}
