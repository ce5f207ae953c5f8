/*
 * Writes one Encounter through either the DAO's update adapter or its insert adapter, chosen by
 * kind, each inside its own Room transaction. It reports completion as Kotlin's Unit for coroutine
 * callers.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;

import com.torsario.parsai.emr.data.Encounter;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EncounterWriteTask implements Callable {
    // 0 runs the update adapter, any other value the insert adapter
    public final int kind;
    public final EncounterDaoImpl dao;
    public final Encounter encounter;

    public EncounterWriteTask(EncounterDaoImpl encounterDaoImpl, Encounter encounter, int i) {
        this.kind = i;
        this.dao = encounterDaoImpl;
        this.encounter = encounter;
    }

    public final Unit execute() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Encounter encounter = this.encounter;
        EncounterDaoImpl encounterDaoImpl = this.dao;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = encounterDaoImpl.database;
                // beginTransaction sits before the try so that the finally block only ends a
                // transaction that was actually opened. If an exception skips
                // setTransactionSuccessful, endTransaction rolls the write back.
                roomDatabase.beginTransaction();
                try {
                    encounterDaoImpl.updateAdapter.handle(encounter);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = encounterDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    encounterDaoImpl.insertAdapter.insert(encounter);
                    roomDatabase2.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches behave the same because execute does the dispatch on kind.
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
