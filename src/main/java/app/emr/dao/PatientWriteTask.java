/*
 * Deletes or inserts one Patient inside its own transaction: kind 0 deletes through the dao's
 * deletion adapter, and any other kind inserts through its insert adapter; Unit is returned for
 * Kotlin callers.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Patient;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PatientWriteTask implements Callable {
    public final int kind;
    public final PatientDaoImpl dao;
    public final Patient patient;

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return runInTransaction();
            default:
                return runInTransaction();
        }
    }

    public final Unit runInTransaction() {
        switch (kind) {
            case 0:
                RoomDatabase __db = this.dao.database;
                // setTransactionSuccessful is reached only if handle returns; otherwise
                // endTransaction in finally rolls the delete back and the exception reaches the
                // caller.
                __db.beginTransaction();
                try {
                    this.dao.__deletionAdapterOfPatient.handle(this.patient);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            default:
                RoomDatabase __db_0 = this.dao.database;
                __db_0.beginTransaction();
                try {
                    // Insert follows the same commit-or-roll-back pattern as the delete branch.
                    this.dao.insertAdapter.insert(this.patient);
                    __db_0.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db_0.endTransaction();
                }
        }
    }

    /**
     * The patient is stored as given; the write happens only when call() runs.
     */
    public PatientWriteTask(PatientDaoImpl dao, Patient patient, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.patient = patient;
    }
}
