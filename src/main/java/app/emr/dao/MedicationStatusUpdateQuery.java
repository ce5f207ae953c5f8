/*
 * Supplies the SQL for a reusable single-row update that Room compiles from createQuery. Callers
 * bind the new value at index 1, the timestamp at 2 and the row id at 3, in the same order for
 * both forms.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Mode 0 updates a medication's status; any other mode its e-prescribe status.
 */
public final class MedicationStatusUpdateQuery extends SharedSQLiteStatement {
    public final int mode;

    public MedicationStatusUpdateQuery(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "UPDATE medications SET status = ?, updated_at = ? WHERE id = ?";
            default:
                // Resetting needs_eprescribe here means the row stops matching that half of the
                // DAO's sync query.
                return "UPDATE medications SET eprescribe_status = ?, needs_eprescribe = 0, updated_at = ? WHERE id = ?";
        }
    }
}
