/*
 * Runs one statement keyed by a message id inside a transaction. Mode 0 runs the DAO's
 * updateStatusStatement, and any other mode runs its deleteByIdStatement. Each path acquires the
 * shared compiled statement and binds the id as its only parameter. It then executes between
 * beginTransaction and endTransaction and releases the statement in an outer finally.
 */
package com.torsario.parsai.offline;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PendingMessageDeleteCallable implements Callable {
    public final PendingMessageDaoImpl dao;
    public final String id;
    /**
     * 0 selects updateStatusStatement and any other value selects deleteByIdStatement. call runs
     * the same execute in both of its branches.
     */
    public final int mode;

    public PendingMessageDeleteCallable(PendingMessageDaoImpl dao, String id, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                SharedSQLiteStatement updateStatement = this.dao.updateStatusStatement;
                RoomDatabase roomDatabase = this.dao.database;
                // The statement is acquired before the transaction opens. The outer finally still
                // returns it when beginTransaction or the update throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
                String messageId = this.id;
                if (messageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, messageId);
                }
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // A throw here skips setTransactionSuccessful, so endTransaction rolls the
                        // change back.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return unit;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    updateStatement.release(statement);
                }
            default:
                SharedSQLiteStatement deleteStatement = this.dao.deleteByIdStatement;
                RoomDatabase database = this.dao.database;
                androidx.sqlite.db.SupportSQLiteStatement deleteSqlStatement = deleteStatement.acquire();
                String deleteId = this.id;
                // A null id is bound as SQL NULL instead of throwing.
                if (deleteId == null) {
                    deleteSqlStatement.bindNull(1);
                } else {
                    deleteSqlStatement.bindString(1, deleteId);
                }
                try {
                    database.beginTransaction();
                    try {
                        deleteSqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatement.release(deleteSqlStatement);
                }
        }
    }
}
