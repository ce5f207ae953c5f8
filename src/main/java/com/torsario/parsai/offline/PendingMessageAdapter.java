/*
 * Room adapter for pending_messages that either deletes a row by id (mode 0) or rewrites every
 * column of it (any other mode). createQuery supplies the SQL that Room compiles once, and bind
 * fills its placeholders for each entity, so the index order in bind must match the column order
 * in createQuery. The DAO reference is used only for its converters, which turn the message type
 * and status enums into the strings stored in the table.
 */
package com.torsario.parsai.offline;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class PendingMessageAdapter extends EntityDeletionOrUpdateAdapter {
    public final int mode;
    /**
     * Supplies the converters that map the type and status enums to their stored strings.
     */
    public final PendingMessageDaoImpl dao;

    public PendingMessageAdapter(PendingMessageDaoImpl dao, 
                                 RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    /**
     * Room calls this untyped entry point. Both branches cast to PendingMessage and delegate to
     * the typed overload, so the mode decides the work there rather than here.
     */
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                bind(statement, (PendingMessage) value);
                break;
            }
            default: {
                bind(statement, (PendingMessage) value);
                break;
            }
        }
    }

    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, PendingMessage entity) {
        switch (this.mode) {
            case 0: {
                // The delete binds only the id. A null id becomes SQL NULL, which matches no row
                // under id = ?.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                return;
            }
            default: {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.conversationId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.conversationId);
                }
                if (entity.content == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.content);
                }
                // A null converter result is stored as SQL NULL rather than a string. Reading the
                // value back goes through toPendingMessageType in PendingMessageQueryCallable.
                String typeStr = dao.converters
                    .fromPendingMessageType(entity.messageType);
                if (typeStr == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, typeStr);
                }
                // The timestamps, counts and priority are bound as 64-bit integers, and int fields
                // widen without loss.
                statement.bindLong(5, entity.createdAt);
                statement.bindLong(6, entity.retryCount);
                statement.bindLong(7, entity.maxRetries);
                statement.bindLong(8, entity.priority);
                String statusStr = dao.converters
                    .fromPendingMessageStatus(entity.status);
                if (statusStr == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, statusStr);
                }
                if (entity.errorMessage == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.errorMessage);
                }
                statement.bindLong(11, entity.expiresAt);
                if (entity.imageData == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.imageData);
                }
                if (entity.metadata == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.metadata);
                }
                // The id is bound again as the WHERE key, so only the existing row with that id is
                // rewritten. UPDATE OR ABORT undoes the statement if a constraint fails.
                if (entity.id == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.id);
                }
                return;
            }
        }
    }

    @Override
    public String createQuery() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return "DELETE FROM `pending_messages` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `pending_messages` SET `id` = ?,`conversation_id` = ?,`content` = ?,`message_type` = ?,`created_at` = ?,`retry_count` = ?,`max_retries` = ?,`priority` = ?,`status` = ?,`error_message` = ?,`expires_at` = ?,`image_data` = ?,`metadata` = ? WHERE `id` = ?";
        }
    }
}
