/*
 * Supplies the SQL for a reusable Room statement on mail_messages, chosen by statementKind. 0
 * deletes a row by id, 1 marks it read, 2 sets its starred flag, and any other kind moves it to
 * another folder.
 */
package com.torsario.parsai.pmail;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CptCode extends SharedSQLiteStatement {
    public final int statementKind;

    public CptCode(RoomDatabase roomDatabase, int statementKind) {
        super(roomDatabase);
        this.statementKind = statementKind;
    }

    @Override
    public final String createQuery() {
        switch (this.statementKind) {
            case 0:
                return "DELETE FROM mail_messages WHERE id = ?";
            case 1:
                return "UPDATE mail_messages SET is_read = 1 WHERE id = ?";
            case 2:
                // The starred value binds at index 1 and the id at index 2. The folder update
                // below uses the same order.
                return "UPDATE mail_messages SET is_starred = ? WHERE id = ?";
            default:
                return "UPDATE mail_messages SET folder = ? WHERE id = ?";
        }
    }
}
