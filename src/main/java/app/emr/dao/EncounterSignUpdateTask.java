/*
 * Marks one encounter as signed by running a shared update statement inside a Room transaction,
 * and returns Kotlin's Unit so the task can serve a coroutine-based DAO call. The four constructor
 * values are bound in the order signedAt, signedBy, updatedAt, encounterId. That order matches the
 * placeholders of the signing query in EncounterUpdateStatement.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EncounterSignUpdateTask implements Callable {
    public final EncounterDaoImpl dao;
    public final long signedAt;
    public final String signedBy;
    public final long updatedAt;
    public final String encounterId;

    public EncounterSignUpdateTask(EncounterDaoImpl encounterDaoImpl, long j, String str, long j2, String str2) {
        this.dao = encounterDaoImpl;
        this.signedAt = j;
        this.signedBy = str;
        this.updatedAt = j2;
        this.encounterId = str2;
    }

    @Override
    public final Object call() {
        EncounterDaoImpl encounterDaoImpl = this.dao;
        SharedSQLiteStatement signStatement = encounterDaoImpl.replaceAdapter;
        RoomDatabase roomDatabase = encounterDaoImpl.database;
        // The statement is acquired and bound before the transaction opens. The outer finally
        // hands it back to the shared statement even if the update throws.
        SupportSQLiteStatement statement = signStatement.acquire();
        statement.bindLong(1, this.signedAt);
        String signedBy = this.signedBy;
        if (signedBy == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, signedBy);
        }
        statement.bindLong(3, this.updatedAt);
        String encounterId = this.encounterId;
        if (encounterId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, encounterId);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the write back.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            signStatement.release(statement);
        }
    }
}
