/*
 * Implements ScribeSessionDao over a Room database for the scribe_sessions table. Writes go
 * through CoroutinesRoom.execute with the in-transaction flag set, one-shot reads pass false, and
 * observeAll returns a Room flow instead. The constructor builds the write adapters and statement
 * holders once, and the helper callables receive this DAO so they can reach its fields.
 */
package com.torsario.parsai.scribe

import android.os.CancellationSignal
import androidx.camera.core.impl.utils.executor.DatabaseTaskCallable
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.emr.dao.EntityInsertAdapter
import app.emr.dao.StatusUpdateTask
import com.torsario.parsai.data.Converters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class ScribeSessionDaoImpl(
  @JvmField val __db: RoomDatabase,
) : ScribeSessionDao {
  /**
   * The same RoomDatabase instance as __db, under a second name.
   */
  @JvmField val database: RoomDatabase = __db

  @JvmField val __converters: Converters = Converters()

  @JvmField val __insertAdapterOfScribeSession: EntityInsertAdapter

  @JvmField val __updateAdapterOfScribeSession: ScribeSessionWriter

  @JvmField val valueUpdateStatement: SessionUpdateQuery

  @JvmField val statusUpdateStatement: SessionUpdateQuery

  @JvmField val updateStatusStatement: SessionUpdateQuery

  @JvmField val deleteAllStatement: SessionUpdateQuery
  /**
   * Each field keeps the variant chosen by the number passed to its constructor, so changing a
   * number changes which variant that field holds.
   */
  init {
    this.__insertAdapterOfScribeSession = EntityInsertAdapter(this, __db, 11)
    // Some adapters and statements are built without keeping the instance.
    ScribeSessionWriter(this, __db, 0)
    this.__updateAdapterOfScribeSession = ScribeSessionWriter(this, __db, 1)
    this.updateStatusStatement = SessionUpdateQuery(__db, 0)
    this.statusUpdateStatement = SessionUpdateQuery(__db, 1)
    SessionUpdateQuery(__db, 2)
    this.valueUpdateStatement = SessionUpdateQuery(__db, 3)
    SessionUpdateQuery(__db, 4)
    this.deleteAllStatement = SessionUpdateQuery(__db, 5)
  }

  public override suspend fun insert(session: ScribeSession): Unit {
    // Inserts and updates share one callable type; the last argument, 0 for insert and 1 for
    // update, picks which adapter it uses.
    CoroutinesRoom.execute(__db, true, SessionWriteTask(this, session, 0))
  }

  public override suspend fun update(session: ScribeSession): Unit {
    CoroutinesRoom.execute(__db, true, SessionWriteTask(this, session, 1))
  }

  public override suspend fun updateFormattedNote(
    id: String,
    formattedNote: String,
    updatedAt: Long,
  ): Unit {
    // updateFormattedNote and updateStatus share StatusUpdateTask; only the value and the trailing
    // number differ, and the id comes after the timestamp.
    CoroutinesRoom.execute(__db, true, StatusUpdateTask(this, formattedNote, updatedAt, id, 8))
  }

  public override suspend fun updateStatus(
    id: String,
    status: ScribeSessionStatus,
    updatedAt: Long,
  ): Unit {
    CoroutinesRoom.execute(__db, true, StatusUpdateTask(this, status, updatedAt, id, 7))
  }

  public override suspend fun markUpdated(id: String, updatedAt: Long): Unit {
    // The statement is compiled on every call rather than held in a field like those built in
    // init.
    CoroutinesRoom.execute(__db, true, Callable {
      val _stmt = __db.compileStatement("UPDATE scribe_sessions SET updated_at = ? WHERE id = ?")
      // Bind indexes are 1-based and follow placeholder order: updatedAt fills the SET clause and
      // id fills the WHERE clause.
      _stmt.bindLong(1, updatedAt)
      _stmt.bindString(2, id)
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls the change back; an unknown id just updates zero rows.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    })
  }

  @Suppress("UNCHECKED_CAST")
  public override fun observeAll(): Flow<List<ScribeSession>> {
    // The flow re-emits whenever the tables listed below change; most recently updated sessions
    // come first because of the descending order.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM scribe_sessions ORDER BY updated_at DESC", 0)
    // Only scribe_sessions is watched, so changes to other tables trigger no new emission.
    val _tableNames: Array<String> = arrayOf("scribe_sessions")
    // The false flag means the query callable is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, _tableNames, ScribeSessionQuery(this, _statement, 0)) as Flow<List<ScribeSession>>
  }

  public override suspend fun getById(id: String): ScribeSession? {
    // The 1 is the bind-argument count, matching the single placeholder.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM scribe_sessions WHERE id = ?", 1)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, ScribeSessionQuery(this, _statement, 1)) as ScribeSession?
  }

  @Suppress("UNCHECKED_CAST")
  public override suspend fun getPendingSync(): List<ScribeSession> {
    // Only sessions with needs_sync = 1 are returned, oldest created first.
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM scribe_sessions WHERE needs_sync = 1 ORDER BY created_at ASC", 0)
    val _cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, ScribeSessionQuery(this, _statement, 2)) as List<ScribeSession>
  }

  public override suspend fun deleteById(id: String): Unit {
    // Runs in a transaction like the other writes, with the callable receiving this DAO and the
    // id.
    CoroutinesRoom.execute(__db, true, DatabaseTaskCallable(7, this, id))
  }
}
