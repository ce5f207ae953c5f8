/*
 * Supplies one fixed SQL statement per kind to Room's shared statement, which reuses the compiled
 * statement across calls. Kind 0 deletes by id, kinds 1 to 3 set one column plus updated_at, kind
 * 4 sets needs_sync, and every other kind stamps finalized_at and sets status.
 */
package com.torsario.parsai.scribe;

import androidx.room.RoomDatabase;

@SuppressWarnings({"deprecation", "SpellCheckingInspection"})
public final class SessionUpdateQuery extends androidx.room.SharedSQLiteStatement {
  public final int kind;

  public SessionUpdateQuery(final RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  // Callers bind the values first and the id last; for example, kind 1 takes status at 1,
  // updated_at at 2 and id at 3. The 'FINALIZED' literal must stay a ScribeSessionStatus constant
  // name, because reads map status through valueOf.
  @Override
  public final String createQuery() {
    switch (kind) {
      case 0 : return "DELETE FROM scribe_sessions WHERE id = ?";
      case 1 : return "UPDATE scribe_sessions SET status = ?, updated_at = ? WHERE id = ?";
      case 2 : return "UPDATE scribe_sessions SET raw_transcription = ?, updated_at = ? WHERE id = ?";
      case 3 : return "UPDATE scribe_sessions SET formatted_note = ?, updated_at = ? WHERE id = ?";
      case 4 : return "UPDATE scribe_sessions SET needs_sync = ? WHERE id = ?";
      default: return "UPDATE scribe_sessions SET finalized_at = ?, status = 'FINALIZED' WHERE id = ?";
    }
  }
}
