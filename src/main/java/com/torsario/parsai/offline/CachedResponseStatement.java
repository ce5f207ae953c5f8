/*
 * Holds one of five fixed SQL statements for cached_responses, picked by mode, which Room compiles
 * once and reuses for every call.
 */
package com.torsario.parsai.offline;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CachedResponseStatement extends SharedSQLiteStatement {
    public final int mode;

    public CachedResponseStatement(RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Records an access. The new time is bound first and the id second, and
                // access_count is incremented inside SQL rather than from a previously read value.
                return "UPDATE cached_responses SET last_accessed = ?, access_count = access_count + 1 WHERE id = ?";
            case 1:
                return "UPDATE cached_responses SET is_starred = ? WHERE id = ?";
            case 2:
                // Purges every entry whose expires_at lies before the bound time, whether it is
                // starred or not.
                return "DELETE FROM cached_responses WHERE expires_at < ?";
            case 3:
                // Evicts the least recently accessed unstarred rows, with the bound LIMIT capping
                // how many. For example, a limit of 10 removes the ten unstarred rows with the
                // oldest last_accessed, and starred rows are never touched.
                return "DELETE FROM cached_responses WHERE is_starred = 0 AND id IN (SELECT id FROM cached_responses WHERE is_starred = 0 ORDER BY last_accessed ASC LIMIT ?)";
            default:
                // Clears every unstarred entry and takes no parameters.
                return "DELETE FROM cached_responses WHERE is_starred = 0";
        }
    }
}
