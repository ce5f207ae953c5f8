/*
 * Supplies the SQL for Room's shared, reusable statements, each of which changes a few encounter
 * columns and also sets updated_at.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EncounterUpdateStatement extends SharedSQLiteStatement {
    // 0 updates the status, 1 links a scribe session, any other value signs the encounter
    public final int kind;

    public EncounterUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "UPDATE encounters SET status = ?, updated_at = ? WHERE id = ?";
        }
        // The signing form hard-codes is_signed = 1 and the status 'FINISHED'. It takes four
        // parameters, while the other two forms take three.
        return i != 1 ? "UPDATE encounters SET is_signed = 1, signed_at = ?, signed_by = ?, status = 'FINISHED', updated_at = ? WHERE id = ?" : "UPDATE encounters SET scribe_session_id = ?, needs_scribe_link = 0, updated_at = ? WHERE id = ?";
    }
}
