/*
 * Runs a prepared Room query against the pending-message database and maps the cursor to a result.
 * Mode 0 builds a list of PendingMessage rows; every other mode reads a single nullable Integer
 * from the first column of the first row. Mode 0 and the default mode release the query in a
 * finally after one use. Mode 1 releases it in finalize, so a mode 1 instance keeps its query
 * usable across repeated calls.
 */
package com.torsario.parsai.offline;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PendingMessageQueryCallable implements Callable {
    public final PendingMessageDaoImpl dao;
    /**
     * Owned by this callable. Modes 0 and default release it after one run, so calling those
     * instances again would reuse a query already handed back to Room.
     */
    public final RoomSQLiteQuery query;
    public final int mode;

    public PendingMessageQueryCallable(PendingMessageDaoImpl dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                return queryMessages();
            }
            case 1: {
                return queryInteger();
            }
            default: break;
        }
        // Any mode other than 0 and 1 also returns a single Integer, and it releases the query in
        // a finally.
        return queryInteger();
    }

    private List queryMessages() {
        RoomDatabase db = dao.database;
        // false skips copying the cursor into memory and null passes no cancellation signal, so
        // rows are read straight from the database cursor.
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        try {
            // Indexes are looked up by column name once, before the loop, so the query may return
            // its columns in any order. A missing column throws IllegalArgumentException.
            int idIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int convIdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int contentIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int typeIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
            int createdIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int retryIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retry_count");
            int maxRetryIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "max_retries");
            int priorityIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int statusIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int errorIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
            int expiresIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expires_at");
            int imageIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_data");
            int metaIdx = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            List result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are null-checked before reading, so SQL NULL stays null in the
                // entity.
                String id = cursor.isNull(idIdx) ? null : cursor.getString(idIdx);
                String convId = cursor.isNull(convIdIdx) ? null : cursor.getString(convIdIdx);
                String content = cursor.isNull(contentIdx) ? null : cursor.getString(contentIdx);
                PendingMessageType type = dao.converters.toPendingMessageType(
                    cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx));
                // Numeric columns are read directly, with no null check, into the primitive fields
                // of PendingMessage.
                long created = cursor.getLong(createdIdx);
                int retry = cursor.getInt(retryIdx);
                int maxRetry = cursor.getInt(maxRetryIdx);
                int priority = cursor.getInt(priorityIdx);
                PendingMessageStatus status = dao.converters.toPendingMessageStatus(
                    cursor.isNull(statusIdx) ? null : cursor.getString(statusIdx));
                String error = cursor.isNull(errorIdx) ? null : cursor.getString(errorIdx);
                long expires = cursor.getLong(expiresIdx);
                String imageData = cursor.isNull(imageIdx) ? null : cursor.getString(imageIdx);
                String metadata = cursor.isNull(metaIdx) ? null : cursor.getString(metaIdx);
                result.add(new PendingMessage(id, convId, content, type, created,
                    retry, maxRetry, priority, status, error, expires,
                    imageData, metadata));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query both run even when mapping a row throws,
            // for example from a converter.
            cursor.close();
            query.release();
        }
    }

    public final Integer queryInteger() {
        int mode = this.mode;
        Integer none = null;
        switch (mode) {
            case 1: {
                // The query is released in finalize() for this mode
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    // Returns null when the query yields no row or its first column is NULL. For
                    // example, a SELECT COUNT(*) always yields one row, so it gives 0 rather than
                    // null.
                    return (cursor.moveToFirst() && !cursor.isNull(0))
                        ? Integer.valueOf(cursor.getInt(0)) : none;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    return (cursor.moveToFirst() && !cursor.isNull(0))
                        ? Integer.valueOf(cursor.getInt(0)) : none;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        int mode = this.mode;
        switch (mode) {
            case 1:
                query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
