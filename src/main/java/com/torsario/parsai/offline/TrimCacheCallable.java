/*
 * Runs the DAO's cleanup statement inside a transaction with maxEntries bound as its only
 * argument, and releases the statement afterwards. The constructor always sets maxEntries to 50,
 * so every trim binds 50.
 */
package com.torsario.parsai.offline;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TrimCacheCallable implements Callable<Object> {
    @Override
    public final Object call() {
        final CachedResponseDaoImpl self = database;
        final RoomDatabase db = self.database;
        final androidx.sqlite.db.SupportSQLiteStatement stmt = self.cleanupAdapter.acquire();
        // Bound at position 1 before the transaction opens; the statement goes back to
        // cleanupAdapter in the outer finally even if execution or the commit throws.
        stmt.bindLong(1, maxEntries);
        try {
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            self.cleanupAdapter.release(stmt);
        }
        return Unit.INSTANCE;
    }

    public final CachedResponseDaoImpl database;
    public final int maxEntries;

    public TrimCacheCallable(CachedResponseDaoImpl database) {
        this.database = database;
        this.maxEntries = 50;
    }
}
