/*
 * Wraps one single-parameter statement from MailMessageDaoImpl as a Callable. Kind 0 runs the
 * DAO's clear-folder statement and any other kind runs its update-folder statement, binding id (or
 * SQL NULL) to the first placeholder. Each run acquires the shared compiled statement, executes it
 * inside a database transaction, and releases it even when execution throws.
 */
package com.torsario.parsai.pmail;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Runs one of the DAO's single-argument prepared statements inside a transaction.
 */
public final class DeleteByIdTask implements Callable {
    public final int kind;
    public final MailMessageDaoImpl dao;
    public final String id;

    public DeleteByIdTask(MailMessageDaoImpl dao, String id, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    public final Unit execute(){
        Unit df = Unit.INSTANCE;
        // Only 0 is special; every other kind value falls into the default branch.
        switch (kind) {
            case 0: {
                SharedSQLiteStatement preparedStatement = dao.__preparedStmtOfClearFolder;
                RoomDatabase roomRoomDatabase = dao.__db;
                // acquire hands out the DAO's shared compiled statement. It must go back through
                // release in the outer finally, otherwise later calls cannot reuse it and have to
                // compile a fresh one.
                SupportSQLiteStatement sqLiteStatement = preparedStatement.acquire();
                if (id == null) {
                    sqLiteStatement.bindNull(1);
                } else {
                    sqLiteStatement.bindString(1, id);
                }
                try {
                    roomRoomDatabase.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of affected rows, which is
                        // discarded here.
                        sqLiteStatement.executeUpdateDelete();
                        // Reached only when the update did not throw, so endTransaction commits on
                        // success and rolls back on failure.
                        roomRoomDatabase.setTransactionSuccessful();
                    } finally {
                        roomRoomDatabase.endTransaction();
                    }
                } finally {
                    preparedStatement.release(sqLiteStatement);
                }
                return df;
            }
            default: {
                SharedSQLiteStatement preparedStatement = dao.__preparedStmtOfUpdateFolder;
                RoomDatabase roomRoomDatabase = dao.__db;
                SupportSQLiteStatement sqLiteStatement = preparedStatement.acquire();
                if (id == null) {
                    sqLiteStatement.bindNull(1);
                } else {
                    sqLiteStatement.bindString(1, id);
                }
                try {
                    roomRoomDatabase.beginTransaction();
                    try {
                        sqLiteStatement.executeUpdateDelete();
                        roomRoomDatabase.setTransactionSuccessful();
                    } finally {
                        roomRoomDatabase.endTransaction();
                    }
                } finally {
                    preparedStatement.release(sqLiteStatement);
                }
                return df;
            }
        }
    }

    @Override
    public final Object call() {
        Unit df = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                this.execute();
                return df;
            }
            default: {
                this.execute();
                return df;
            }
        }
    }
}
