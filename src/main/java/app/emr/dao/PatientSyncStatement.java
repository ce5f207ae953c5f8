/*
 * Provides one of three reusable UPDATE statements on patients, chosen by variant. Variant 0 sets
 * needs_sync from a parameter. Variant 1 and any other value record an external id and a sync time
 * and clear needs_sync. Callers acquire the compiled statement through SharedSQLiteStatement, bind
 * it, run it and release it.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatientSyncStatement extends SharedSQLiteStatement {
    public final int variant;

    public PatientSyncStatement(final RoomDatabase database, final int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch(this.variant) {
            case 0:
                // Parameter 1 is the needs_sync value and parameter 2 is the row id.
                return "UPDATE patients SET needs_sync = ? WHERE id = ?";
            case 1:
                // Parameters are the external id, the sync time and the row id, in that order;
                // needs_sync is fixed to 0 in the SQL itself.
                return "UPDATE patients SET openemr_id = ?, last_synced_at = ?, needs_sync = 0 WHERE id = ?";
            default:
                return "UPDATE patients SET fhir_id = ?, last_synced_at = ?, needs_sync = 0 WHERE id = ?";
        }
    }
}
