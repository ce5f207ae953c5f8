/*
 * Runs one prepared update or delete statement on a DAO's database inside a transaction, binding a
 * timestamp and a hash. kind selects the DAO: 0 uses CachedResponseDaoImpl's updateAdapter, and
 * any other value uses ScribeSessionDaoImpl's deleteAllStatement, so owner must be of the matching
 * type. call() only delegates to execute().
 */
package com.torsario.parsai.offline;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CacheDeleteCallable implements Callable<Object> {
    @Override
    public final Object call() {
        // Both cases return execute(); the choice by kind is made there.
        switch (kind) {
            case 0: return execute();
            default: return execute();
        }
    }

    public final Unit execute() {
        switch (kind) {
            case 0: {
                // An owner of any other type throws ClassCastException here.
                final CachedResponseDaoImpl self = (CachedResponseDaoImpl) owner;
                final androidx.sqlite.db.SupportSQLiteStatement stmt = self.updateAdapter.acquire();
                stmt.bindLong(1, timestamp);
                // A null hash binds SQL NULL at position 2 instead of a string.
                if (queryHash == null) stmt.bindNull(2); else stmt.bindString(2, queryHash);
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns to its adapter even when the update or the commit throws.
                // If setTransactionSuccessful is not reached, endTransaction rolls the work back.
                try {
                    self.database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        self.database.setTransactionSuccessful();
                    } finally {
                        self.database.endTransaction();
                    }
                } finally {
                    self.updateAdapter.release(stmt);
                }
                // Returns Unit for Kotlin callers that expect a Unit result.
                return Unit.INSTANCE;
            }
            default: {
                final com.torsario.parsai.scribe.ScribeSessionDaoImpl self = (com.torsario.parsai.scribe.ScribeSessionDaoImpl) owner;
                final androidx.sqlite.db.SupportSQLiteStatement stmt = self.deleteAllStatement.acquire();
                stmt.bindLong(1, timestamp);
                if (queryHash == null) stmt.bindNull(2); else stmt.bindString(2, queryHash);
                try {
                    self.database.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        self.database.setTransactionSuccessful();
                    } finally {
                        self.database.endTransaction();
                    }
                } finally {
                    self.deleteAllStatement.release(stmt);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final Object owner;
    public final long timestamp;
    public final String queryHash;
    public final int kind;

    public CacheDeleteCallable(Object owner, long timestamp, String queryHash, int kind) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.queryHash = queryHash;
        this.kind = kind;
    }
}
