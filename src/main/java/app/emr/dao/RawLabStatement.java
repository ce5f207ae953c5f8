/*
 * Supplies one of three fixed SQL statements, chosen by switching_field set at construction, for
 * the shared-statement base class to compile and reuse; callers bind the ? values before each run.
 */
package app.emr.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RawLabStatement extends SharedSQLiteStatement {
  public final int switching_field;

  public final java.lang.Object owner;

  public RawLabStatement(Object owner, RoomDatabase database, int switching_field) {
    super(database);
    this.switching_field = switching_field;
    this.owner = owner;
  }

  @Override
  public final java.lang.String createQuery() {
    switch (switching_field) {
      case 0:
      return "UPDATE labs SET critical_notified = 1 WHERE id = ?";
      case 1:
      return "UPDATE problems SET status = ?, updated_at = ? WHERE id = ?";
      default:
      return "DELETE FROM telehealth_visits WHERE id = ?";
    }
  }
}
