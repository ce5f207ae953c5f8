/*
 * Room adapter for the cached_responses table that either deletes a row by id or rewrites the
 * whole row, chosen by the mode passed at construction. Room compiles the SQL from createQuery
 * once and then calls bind for each entity to fill its placeholders, so the two must stay in step.
 * Mode 0 pairs the one-parameter DELETE with a bind of the id alone. Any other mode pairs the
 * fourteen-parameter UPDATE with a bind that writes all thirteen columns and then the id again for
 * the WHERE clause.
 */
package com.torsario.parsai.offline;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class CachedResponseAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Selects both the SQL and the binding: 0 means delete, and every other value means update.
     */
    public final int mode;

    public CachedResponseAdapter(RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
    }

    /**
     * Room calls this untyped entry point. Both branches cast to CachedResponse and hand off to
     * the typed overload, so passing any other type throws ClassCastException.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        switch (this.mode) {
            case 0:
                bind(statement, (CachedResponse) value);
                return;
            default:
                bind(statement, (CachedResponse) value);
                return;
        }
    }

    /**
     * UPDATE OR ABORT stops the statement and undoes its changes when a constraint fails, rather
     * than replacing or ignoring the row.
     */
    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `cached_responses` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `cached_responses` SET `id` = ?,`query` = ?,`query_hash` = ?,`query_keywords` = ?,`response` = ?,`model` = ?,`category` = ?,`confidence` = ?,`created_at` = ?,`last_accessed` = ?,`access_count` = ?,`expires_at` = ?,`is_starred` = ? WHERE `id` = ?";
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the column order in createQuery. Reordering one
     * without the other writes values into the wrong columns.
     */
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CachedResponse entity) {
        switch (this.mode) {
            case 0:
                // A null id is bound as SQL NULL. Since id = NULL is never true in SQL, the delete
                // then matches no row.
                String idToDelete = entity.id;
                if (idToDelete == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, idToDelete);
                    return;
                }
            default:
                String id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String query = entity.query;
                if (query == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, query);
                }
                String queryHash = entity.queryHash;
                if (queryHash == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, queryHash);
                }
                String queryKeywords = entity.queryKeywords;
                if (queryKeywords == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, queryKeywords);
                }
                String response = entity.response;
                if (response == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, response);
                }
                String model = entity.model;
                if (model == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, model);
                }
                String category = entity.category;
                if (category == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, category);
                }
                // Numeric fields are bound as 64-bit integers. The boolean isStarred becomes 1 or
                // 0, which is what the is_starred = 0 filters in CachedResponseStatement compare
                // against.
                statement.bindLong(8, entity.confidence);
                statement.bindLong(9, entity.createdAt);
                statement.bindLong(10, entity.lastAccessed);
                statement.bindLong(11, entity.accessCount);
                statement.bindLong(12, entity.expiresAt);
                statement.bindLong(13, entity.isStarred ? 1L : 0L);
                // The id is bound a second time as the WHERE key, so the row rewritten is the one
                // whose id already equals the entity's. This path cannot change a row's id to a
                // different value.
                String whereId = entity.id;
                if (whereId == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindString(14, whereId);
                    return;
                }
        }
    }
}
