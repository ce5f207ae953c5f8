/*
 * Wraps one medication insert or full-row update as a Callable for CoroutinesRoom.execute, which
 * invokes call and hands the resulting Unit back to the suspending caller. The work brackets the
 * DAO's insert or update adapter in its own transaction.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Medication;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one medication inside a transaction: mode 0 inserts it, any other mode updates it.
 */
public final class MedicationWriteTask implements Callable {
    public final int mode;
    public final MedicationDaoImpl dao;
    public final Medication medication;

    public MedicationWriteTask(MedicationDaoImpl dao, Medication medication, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.medication = medication;
    }

    public final Unit execute() {
        Unit result = Unit.INSTANCE;
        int mode = this.mode;
        Medication medication = this.medication;
        MedicationDaoImpl dao = this.dao;
        switch (mode) {
            case 0:
                {
                    RoomDatabase db = dao.database;
                    // If setTransactionSuccessful is never reached, endTransaction in finally
                    // rolls the write back. That is what happens when insert throws, before the
                    // exception travels on to the caller.
                    db.beginTransaction();
                    try {
                        dao.__insertAdapterOfMedication.insert(medication);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return result;
                }
            default:
                {
                    RoomDatabase db = dao.database;
                    db.beginTransaction();
                    try {
                        // handle binds the entity into the UPDATE and runs it. A medication whose
                        // id has no row changes nothing, and the transaction still commits.
                        dao.__updateAdapterOfMedication.handle(medication);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        // Both branches run the same execute, which makes the mode choice itself, so the value
        // returned is always Unit.
        switch (mode) {
            case 0:
                {
                    execute();
                    return result;
                }
            default:
                {
                    execute();
                    return result;
                }
        }
    }
}
