/*
 * Supplies one of eight fixed SQL statements for pending_messages, selected by mode, for Room to
 * compile and share. Statuses are compared and written as text literals, so these strings must
 * equal the values held in the status column.
 */
package com.torsario.parsai.offline;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PendingMessageStatement extends SharedSQLiteStatement {
    public final int mode;

    public PendingMessageStatement(RoomDatabase roomDatabase, int mode) {
        super(roomDatabase);
        this.mode = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Cleanup deletes only finished messages created before the bound cutoff. PENDING,
                // SENDING and FAILED rows stay.
                return "DELETE FROM pending_messages WHERE status IN ('SENT', 'EXPIRED', 'CANCELLED') AND created_at < ?";
            case 1:
                return "DELETE FROM pending_messages WHERE conversation_id = ?";
            case 2:
                return "DELETE FROM pending_messages WHERE id = ?";
            case 3:
                return "UPDATE pending_messages SET status = ? WHERE id = ?";
            case 4:
                return "UPDATE pending_messages SET status = 'SENDING' WHERE id = ?";
            case 5:
                return "UPDATE pending_messages SET status = 'SENT' WHERE id = ?";
            case 6:
                // Records a failure by binding the error text first and the id second. It counts
                // the attempt by incrementing retry_count in SQL.
                return "UPDATE pending_messages SET status = 'FAILED', error_message = ?, retry_count = retry_count + 1 WHERE id = ?";
            default:
                // Expires only messages still PENDING whose expires_at lies before the bound time.
                // A SENDING or FAILED message past its expiry keeps its status.
                return "UPDATE pending_messages SET status = 'EXPIRED' WHERE expires_at < ? AND status = 'PENDING'";
        }
    }
}
