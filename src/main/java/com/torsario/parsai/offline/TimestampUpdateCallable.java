/*
 * Runs a statement that takes a single timestamp parameter, inside a transaction, using one of
 * three DAO statements chosen by mode. Mode 0 uses the pending-message DAO's timestampStatement,
 * mode 1 its otherTimestampStatement, and any other mode the cached-response DAO's deleteAdapter.
 * Every path follows the same order: acquire the shared statement, bind the timestamp as parameter
 * 1, begin a transaction, execute, mark it successful, end the transaction, then release the
 * statement.
 */
package com.torsario.parsai.offline;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TimestampUpdateCallable implements Callable {
    public final int mode;
    /**
     * Holds a PendingMessageDaoImpl in modes 0 and 1 and a CachedResponseDaoImpl in other modes.
     * The cast in execute throws ClassCastException if owner and mode disagree.
     */
    public final Object owner;
    /**
     * Passed to SQL unchanged as a 64-bit integer, so it must use the same unit as the stored
     * times it is compared with.
     */
    public final long timestamp;

    public TimestampUpdateCallable(Object owner, long timestamp, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    /**
     * All three branches run execute and return Unit; the mode only matters inside execute.
     */
    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        long timestamp = this.timestamp;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                PendingMessageDaoImpl pendingMessageDaoImpl = (PendingMessageDaoImpl) owner;
                SharedSQLiteStatement firstStatement = pendingMessageDaoImpl.timestampStatement;
                SharedSQLiteStatement firstStatementToRelease = pendingMessageDaoImpl.timestampStatement;
                androidx.sqlite.db.SupportSQLiteStatement statement = firstStatement.acquire();
                statement.bindLong(1, timestamp);
                // The outer try releases the statement whether the update succeeds or throws. The
                // inner try guarantees endTransaction, which rolls back whenever
                // setTransactionSuccessful was not reached.
                try {
                    ((PendingMessageDaoImpl) owner).database.beginTransaction();
                    try {
                        // The affected-row count returned here is discarded, so callers learn only
                        // whether the update succeeded or threw.
                        statement.executeUpdateDelete();
                        ((PendingMessageDaoImpl) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((PendingMessageDaoImpl) owner).database.endTransaction();
                    }
                } finally {
                    firstStatementToRelease.release(statement);
                }
            case 1:
                PendingMessageDaoImpl pendingDao = (PendingMessageDaoImpl) owner;
                SharedSQLiteStatement secondStatement = pendingDao.otherTimestampStatement;
                SharedSQLiteStatement secondStatementToRelease = pendingDao.otherTimestampStatement;
                androidx.sqlite.db.SupportSQLiteStatement secondSqlStatement = secondStatement.acquire();
                secondSqlStatement.bindLong(1, timestamp);
                try {
                    ((PendingMessageDaoImpl) owner).database.beginTransaction();
                    try {
                        secondSqlStatement.executeUpdateDelete();
                        ((PendingMessageDaoImpl) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((PendingMessageDaoImpl) owner).database.endTransaction();
                    }
                } finally {
                    secondStatementToRelease.release(secondSqlStatement);
                }
            default:
                // Same sequence against the cached-response DAO: whatever SQL deleteAdapter holds,
                // its first placeholder receives the timestamp.
                CachedResponseDaoImpl cachedResponseDaoImpl = (CachedResponseDaoImpl) owner;
                SharedSQLiteStatement cacheStatement = cachedResponseDaoImpl.deleteAdapter;
                SharedSQLiteStatement cacheStatementToRelease = cachedResponseDaoImpl.deleteAdapter;
                androidx.sqlite.db.SupportSQLiteStatement cacheSqlStatement = cacheStatement.acquire();
                cacheSqlStatement.bindLong(1, timestamp);
                try {
                    ((CachedResponseDaoImpl) owner).database.beginTransaction();
                    try {
                        cacheSqlStatement.executeUpdateDelete();
                        ((CachedResponseDaoImpl) owner).database.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((CachedResponseDaoImpl) owner).database.endTransaction();
                    }
                } finally {
                    cacheStatementToRelease.release(cacheSqlStatement);
                }
        }
    }
}
