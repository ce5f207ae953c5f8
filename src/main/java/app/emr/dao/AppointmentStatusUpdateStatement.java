/*
 * Supplies the SQL for a reusable Room statement on appointments: mode 0 sets a given status and
 * updated_at by id, and any other mode stores a check-in time and sets status to CHECKED_IN.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppointmentStatusUpdateStatement extends SharedSQLiteStatement {
    public final int switching_field;

    public AppointmentStatusUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.switching_field = i;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "UPDATE appointments SET status = ?, updated_at = ? WHERE id = ?";
            default:
                // Placeholders here are check-in time, updated_at, then id; the status is fixed
                // text, not bound.
                return "UPDATE appointments SET check_in_time = ?, status = 'CHECKED_IN', updated_at = ? WHERE id = ?";
        }
    }
}
