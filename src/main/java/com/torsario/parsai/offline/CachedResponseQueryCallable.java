/*
 * Runs a prepared Room query on the DAO's database and maps the cursor into CachedResponse values.
 * queryType 0 returns the first row or null, 1 and 2 return every row as a list, and any other
 * value returns the first column of the first row as an Integer or null. all() runs the list
 * mapping directly. Every path closes its cursor and releases roomQuery in a finally block, so the
 * query must not be run again through the same instance.
 */
package com.torsario.parsai.offline;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CachedResponseQueryCallable implements Callable<Object> {
    @Override
    public final Object call() {
        // The code is fixed at construction: 0, 1 and 2 map rows, and every other value takes the
        // scalar path.
        switch (queryType) {
            case 0: {
                // maybeCopy false returns the live cursor, and the null signal means the query
                // cannot be cancelled.
                final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read. A missing
                    // column throws IllegalArgumentException before mapping starts, and the
                    // finally block still closes the cursor and releases the query.
                    final int idVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                    final int queryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query");
                    final int queryHashVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_hash");
                    final int keywordsVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_keywords");
                    final int responseVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "response");
                    final int modelVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "model");
                    final int categoryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "category");
                    final int confidenceVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "confidence");
                    final int createdVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "created_at");
                    final int accessedVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "last_accessed");
                    final int countVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "access_count");
                    final int expiresVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "expires_at");
                    final int starredVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_starred");
                    CachedResponse result = null;
                    // Only the first row is mapped; any further rows are ignored, and an empty
                    // result leaves result null.
                    if (c.moveToFirst()) {
                        // Text columns check isNull first so that SQL NULL becomes a Java null
                        // rather than a read.
                        final String k0 = c.isNull(idVal) ? null : c.getString(idVal);
                        final String k1 = c.isNull(queryVal) ? null : c.getString(queryVal);
                        final String k2 = c.isNull(queryHashVal) ? null : c.getString(queryHashVal);
                        final String k3 = c.isNull(keywordsVal) ? null : c.getString(keywordsVal);
                        final String k4 = c.isNull(responseVal) ? null : c.getString(responseVal);
                        final String k5 = c.isNull(modelVal) ? null : c.getString(modelVal);
                        final String k6 = c.isNull(categoryVal) ? null : c.getString(categoryVal);
                        // The arguments follow CachedResponse's parameter order: the seven text
                        // columns, then confidence, created_at, last_accessed, access_count,
                        // expires_at and is_starred. The numeric columns are read directly, and
                        // is_starred is true for any nonzero value, so 1 gives true and 0 gives
                        // false.
                        result = new CachedResponse(
                                k0, k1, k2, k3, k4, k5, k6,
                                c.getInt(confidenceVal),
                                c.getLong(createdVal),
                                c.getLong(accessedVal),
                                c.getInt(countVal),
                                c.getLong(expiresVal),
                                c.getInt(starredVal) != 0
                        );
                    }
                    return result;
                } finally {
                    // The cursor is closed before the query is released; both happen whether
                    // mapping returns or throws.
                    c.close();
                    roomQuery.release();
                }
            }
            case 1: {
                // Uses the same column set and per-row mapping as case 0, but every row is
                // collected.
                final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
                try {
                    final int idVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                    final int queryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query");
                    final int queryHashVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_hash");
                    final int keywordsVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_keywords");
                    final int responseVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "response");
                    final int modelVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "model");
                    final int categoryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "category");
                    final int confidenceVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "confidence");
                    final int createdVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "created_at");
                    final int accessedVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "last_accessed");
                    final int countVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "access_count");
                    final int expiresVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "expires_at");
                    final int starredVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_starred");
                    // Presized to the row count; an empty cursor yields an empty list, never null.
                    final ArrayList<CachedResponse> items = new ArrayList<>(c.getCount());
                    // Starting before the first row, moveToNext lands on row one on the first
                    // pass, so no row is skipped.
                    while (c.moveToNext()) {
                        final String k0 = c.isNull(idVal) ? null : c.getString(idVal);
                        final String k1 = c.isNull(queryVal) ? null : c.getString(queryVal);
                        final String k2 = c.isNull(queryHashVal) ? null : c.getString(queryHashVal);
                        final String k3 = c.isNull(keywordsVal) ? null : c.getString(keywordsVal);
                        final String k4 = c.isNull(responseVal) ? null : c.getString(responseVal);
                        final String k5 = c.isNull(modelVal) ? null : c.getString(modelVal);
                        final String k6 = c.isNull(categoryVal) ? null : c.getString(categoryVal);
                        items.add(new CachedResponse(
                                k0, k1, k2, k3, k4, k5, k6,
                                c.getInt(confidenceVal),
                                c.getLong(createdVal),
                                c.getLong(accessedVal),
                                c.getInt(countVal),
                                c.getLong(expiresVal),
                                c.getInt(starredVal) != 0
                        ));
                    }
                    return items;
                } finally {
                    c.close();
                    // release hands the RoomSQLiteQuery back to Room's query pool, so roomQuery
                    // must not be bound or run after this point.
                    roomQuery.release();
                }
            }
            case 2: {
                // Maps rows exactly as case 1 does; anything that differs between the two comes
                // from the roomQuery passed in.
                final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
                try {
                    final int idVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                    final int queryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query");
                    final int queryHashVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_hash");
                    final int keywordsVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_keywords");
                    final int responseVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "response");
                    final int modelVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "model");
                    final int categoryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "category");
                    final int confidenceVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "confidence");
                    final int createdVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "created_at");
                    final int accessedVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "last_accessed");
                    final int countVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "access_count");
                    final int expiresVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "expires_at");
                    final int starredVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_starred");
                    final ArrayList<CachedResponse> items = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        final String k0 = c.isNull(idVal) ? null : c.getString(idVal);
                        final String k1 = c.isNull(queryVal) ? null : c.getString(queryVal);
                        final String k2 = c.isNull(queryHashVal) ? null : c.getString(queryHashVal);
                        final String k3 = c.isNull(keywordsVal) ? null : c.getString(keywordsVal);
                        final String k4 = c.isNull(responseVal) ? null : c.getString(responseVal);
                        final String k5 = c.isNull(modelVal) ? null : c.getString(modelVal);
                        final String k6 = c.isNull(categoryVal) ? null : c.getString(categoryVal);
                        items.add(new CachedResponse(
                                k0, k1, k2, k3, k4, k5, k6,
                                c.getInt(confidenceVal),
                                c.getLong(createdVal),
                                c.getLong(accessedVal),
                                c.getInt(countVal),
                                c.getLong(expiresVal),
                                c.getInt(starredVal) != 0
                        ));
                    }
                    // The list is returned before the finally block runs, so the caller never sees
                    // an open cursor.
                    return items;
                } finally {
                    c.close();
                    roomQuery.release();
                }
            }
            default: {
                final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
                try {
                    // Reads column 0 of the first row only. No row, or a NULL value there, returns
                    // null; otherwise the int is boxed, so a row holding 42 gives Integer 42.
                    return (c.moveToFirst() && !c.isNull(0)) ? Integer.valueOf(c.getInt(0)) : null;
                } finally {
                    c.close();
                    roomQuery.release();
                }
            }
        }
    }

    /**
     * Holds the DAO; every query goes through its database field.
     */
    public final CachedResponseDaoImpl database;
    /**
     * Belongs to this callable from construction on and is released after its single run.
     */
    public final RoomSQLiteQuery roomQuery;
    /**
     * Selects the mapping in call(); all() checks only for 1 and sends every other value to its
     * second branch.
     */
    public final int queryType;

    /**
     * Only stores the arguments; nothing touches the database until call() or all() runs.
     */
    public CachedResponseQueryCallable(CachedResponseDaoImpl database, RoomSQLiteQuery roomQuery, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.roomQuery = roomQuery;
    }

    /** Runs the list query used by queryType 1 and 2. */
    public final ArrayList<CachedResponse> all() {
        // Both branches map rows the same way, so all() returns a list for any queryType as long
        // as the query yields all thirteen named columns.
        if (queryType == 1) {
            // Like call(), this releases roomQuery in its finally block, so an instance runs
            // either call() or all(), not both.
            final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
            try {
                final int idVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                final int queryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query");
                final int queryHashVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_hash");
                final int keywordsVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_keywords");
                final int responseVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "response");
                final int modelVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "model");
                final int categoryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "category");
                final int confidenceVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "confidence");
                final int createdVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "created_at");
                final int accessedVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "last_accessed");
                final int countVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "access_count");
                final int expiresVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "expires_at");
                final int starredVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_starred");
                // An empty result gives an empty list here as well.
                final ArrayList<CachedResponse> items = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    final String k0 = c.isNull(idVal) ? null : c.getString(idVal);
                    final String k1 = c.isNull(queryVal) ? null : c.getString(queryVal);
                    final String k2 = c.isNull(queryHashVal) ? null : c.getString(queryHashVal);
                    final String k3 = c.isNull(keywordsVal) ? null : c.getString(keywordsVal);
                    final String k4 = c.isNull(responseVal) ? null : c.getString(responseVal);
                    final String k5 = c.isNull(modelVal) ? null : c.getString(modelVal);
                    final String k6 = c.isNull(categoryVal) ? null : c.getString(categoryVal);
                    items.add(new CachedResponse(
                            k0, k1, k2, k3, k4, k5, k6,
                            c.getInt(confidenceVal),
                            c.getLong(createdVal),
                            c.getLong(accessedVal),
                            c.getInt(countVal),
                            c.getLong(expiresVal),
                            c.getInt(starredVal) != 0
                    ));
                }
                return items;
            } finally {
                c.close();
                roomQuery.release();
            }
        } else {
            // Reached for every queryType except 1, including 0 and the scalar codes.
            final Cursor c = androidx.room.util.DBUtil.query(database.database, roomQuery, false, null);
            try {
                final int idVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "id");
                final int queryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query");
                final int queryHashVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_hash");
                final int keywordsVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "query_keywords");
                final int responseVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "response");
                final int modelVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "model");
                final int categoryVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "category");
                final int confidenceVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "confidence");
                final int createdVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "created_at");
                final int accessedVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "last_accessed");
                final int countVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "access_count");
                final int expiresVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "expires_at");
                final int starredVal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "is_starred");
                final ArrayList<CachedResponse> items = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    final String k0 = c.isNull(idVal) ? null : c.getString(idVal);
                    final String k1 = c.isNull(queryVal) ? null : c.getString(queryVal);
                    final String k2 = c.isNull(queryHashVal) ? null : c.getString(queryHashVal);
                    final String k3 = c.isNull(keywordsVal) ? null : c.getString(keywordsVal);
                    final String k4 = c.isNull(responseVal) ? null : c.getString(responseVal);
                    final String k5 = c.isNull(modelVal) ? null : c.getString(modelVal);
                    final String k6 = c.isNull(categoryVal) ? null : c.getString(categoryVal);
                    items.add(new CachedResponse(
                            k0, k1, k2, k3, k4, k5, k6,
                            c.getInt(confidenceVal),
                            c.getLong(createdVal),
                            c.getLong(accessedVal),
                            c.getInt(countVal),
                            c.getLong(expiresVal),
                            c.getInt(starredVal) != 0
                    ));
                }
                // Returned before the finally block closes the cursor and releases the query.
                return items;
            } finally {
                c.close();
                roomQuery.release();
            }
        }
    }
}
