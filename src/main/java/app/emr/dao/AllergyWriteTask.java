/*
 * Callable run by CoroutinesRoom for allergy writes. Variant 0 inserts through the DAO's
 * insertAdapter and any other value updates through updateAdapter, each inside its own transaction
 * on the DAO's database. It returns Unit.INSTANCE, so the suspend caller finishes with no value.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Allergy;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AllergyWriteTask implements Callable<Unit> {
    public final Allergy allergy;
    public final AllergyDaoImpl allergyDao;
    public final int variant;

    public AllergyWriteTask(final AllergyDaoImpl allergyDao, final Allergy allergy, final int variant) {
        this.variant = variant;
        this.allergyDao = allergyDao;
        this.allergy = allergy;
    }

    @Override
    public Unit call() {
        // Any variant other than 0, for example 1 or 7, takes the update path.
        switch(this.variant) {
            case 0:
                return this.runTransaction0();
            default:
                return this.runTransaction1();
        }
    }

    private Unit runTransaction0() {
        Allergy entity = this.allergy;
        AllergyDaoImpl dao = this.allergyDao;
        RoomDatabase db = dao.database;
        db.beginTransaction();

        try {
            dao.insertAdapter.insert(entity);
            // This line is reached only if the insert did not throw, so a failed insert leaves the
            // transaction unmarked and it is rolled back.
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is always closed: it commits if
            // it was marked successful and rolls back otherwise.
            db.endTransaction();
        }

        return Unit.INSTANCE;
    }

    private Unit runTransaction1() {
        Allergy entity = this.allergy;
        AllergyDaoImpl dao = this.allergyDao;
        RoomDatabase db = dao.database;
        db.beginTransaction();

        try {
            dao.updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return Unit.INSTANCE;
    }
}
