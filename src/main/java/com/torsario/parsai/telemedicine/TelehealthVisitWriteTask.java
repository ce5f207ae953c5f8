/*
 * A Callable that performs one visit write, an insert or an update chosen by kind, using the
 * adapters and database held by the given DAO. call delegates to execute and returns Unit, which
 * is the form CoroutinesRoom.execute takes from the DAO.
 */
package com.torsario.parsai.telemedicine;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TelehealthVisitWriteTask implements Callable {
    public final int kind;

    public final TelehealthVisitDaoImpl dao;
    public final TelehealthVisit visit;

    public TelehealthVisitWriteTask(TelehealthVisitDaoImpl telehealthVisitDaoImpl, TelehealthVisit telehealthVisit, int i) {
        this.kind = i;
        this.dao = telehealthVisitDaoImpl;
        this.visit = telehealthVisit;
    }

    // Kind 0 inserts the visit, any other kind updates it, each in its own transaction
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    TelehealthVisitDaoImpl telehealthVisitDaoImpl = this.dao;
                    RoomDatabase roomDatabase = telehealthVisitDaoImpl.database;
                    // setTransactionSuccessful is reached only if the insert returns normally. If
                    // it throws, endTransaction in the finally block rolls the write back and the
                    // exception propagates.
                    roomDatabase.beginTransaction();
                    try {
                        telehealthVisitDaoImpl.insertionAdapter.insert(this.visit);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                    return unit;
                }
            default:
                {
                    TelehealthVisitDaoImpl telehealthVisitDaoImpl2 = this.dao;
                    RoomDatabase roomDatabase2 = telehealthVisitDaoImpl2.database;
                    roomDatabase2.beginTransaction();
                    try {
                        // handle runs the full-row UPDATE. A visit whose id matches no row changes
                        // nothing and raises no error here.
                        telehealthVisitDaoImpl2.updateAdapter.handle(this.visit);
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        // Both kinds run execute, which makes its own choice by kind; the return value is always
        // Unit.
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
