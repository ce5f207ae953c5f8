package com.torsario.parsai.scribe

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import com.torsario.parsai.offline.UpdatedAtTask
import dao.InsertionAdapter
import app.emr.dao.StatusUpdateTask
import kotlinx.coroutines.flow.g2_2

class ScribeSessionDaoImpl(
  val __db: RoomDatabase,
) : ScribeSessionDao {
  val __converters: androidx.activity.t0_2 = androidx.activity.t0_2()

  val __insertAdapterOfScribeSession: InsertionAdapter

  val __updateAdapterOfScribeSession: ScribeSessionDeleteOrUpdateAdapter

  val __preparedStmtOfUpdateFormattedNote: ScribeSessionStatement

  val __preparedStmtOfUpdateStatus: ScribeSessionStatement

  val __preparedStmtOfMarkUpdated: ScribeSessionStatement

  val __preparedStmtOfDeleteById: ScribeSessionStatement
  /**
   * Every member is set here exactly once; the integer passed to each adapter or statement selects
   * its behaviour, so the numbers must stay paired with the fields they go to.
   */
  init {
    this.__insertAdapterOfScribeSession = InsertionAdapter(this, __db, 11)
    // Some adapters and statements are built without keeping the instance.
    ScribeSessionDeleteOrUpdateAdapter(this, __db, 0)
    this.__updateAdapterOfScribeSession = ScribeSessionDeleteOrUpdateAdapter(this, __db, 1)
    this.__preparedStmtOfUpdateFormattedNote = ScribeSessionStatement(__db, 0)
    this.__preparedStmtOfUpdateStatus = ScribeSessionStatement(__db, 1)
    ScribeSessionStatement(__db, 2)
    this.__preparedStmtOfMarkUpdated = ScribeSessionStatement(__db, 3)
    ScribeSessionStatement(__db, 4)
    this.__preparedStmtOfDeleteById = ScribeSessionStatement(__db, 5)
  }

  public override suspend fun insert(session: ScribeSession): Unit {
    // Inserts and updates share one callable type; the last argument, 1 for insert and 0 for
    // update, picks which adapter it uses.
    androidx.room.i_2.c(__db, ScribeSessionWriteCallable(this, session, 1))
  }

  public override suspend fun update(session: ScribeSession): Unit {
    androidx.room.i_2.c(__db, ScribeSessionWriteCallable(this, session, 0))
  }

  public override suspend fun updateFormattedNote(
    id: String,
    formattedNote: String,
    updatedAt: Long,
  ): Unit {
    // The trailing number chooses which write StatusUpdateTask performs, 8 for the note and 7 for
    // the status.
    androidx.room.i_2.c(__db, StatusUpdateTask(this, formattedNote, updatedAt, id, 8))
  }

  public override suspend fun updateStatus(
    id: String,
    status: ScribeSessionStatus,
    updatedAt: Long,
  ): Unit {
    androidx.room.i_2.c(__db, StatusUpdateTask(this, status, updatedAt, id, 7))
  }

  public override suspend fun markUpdated(id: String, updatedAt: Long): Unit {
    androidx.room.i_2.c(__db, UpdatedAtTask(this, updatedAt, id, 1))
  }

  public override fun observeAll(): g2_2<List<ScribeSession>> {
    // The flow re-emits whenever the tables listed below change; newest sessions come first
    // because of the descending order.
    val _statement = androidx.room.n1_2.o(0, "SELECT * FROM scribe_sessions ORDER BY created_at DESC")
    val _tableNames: Array<String> = arrayOf("scribe_sessions")
    return androidx.room.i_2.a(__db, false, _tableNames, ScribeSessionQueryCallable(this, _statement, 0))
  }

  public override suspend fun getById(id: String): ScribeSession? {
    val _statement = androidx.room.n1_2.o(1, "SELECT * FROM scribe_sessions WHERE id = ?")
    // The id is declared non-null, so this branch never runs, but it binds SQL NULL at index 1 if
    // reached.
    if (id == null) {
      _statement.m0(1)
    } else {
      _statement.m(1, id)
    }
    val _cancellationSignal = CancellationSignal()
    // A fresh cancellation signal per call lets this one-shot read be cancelled with its coroutine
    // without affecting other queries.
    return androidx.room.i_2.b(__db, _cancellationSignal, ScribeSessionQueryCallable(this, _statement, 1))
  }

  public override suspend fun getPendingSync(): ScribeSession? {
    // Only the first row that still needs syncing is returned, so callers see at most one pending
    // session at a time.
    val _statement = androidx.room.n1_2.o(0, "SELECT * FROM scribe_sessions WHERE needs_sync = 1")
    val _cancellationSignal = CancellationSignal()
    return androidx.room.i_2.b(__db, _cancellationSignal, ScribeSessionQueryCallable(this, _statement, 2))
  }

  public override suspend fun deleteById(id: String): Unit {
    androidx.room.i_2.c(__db, androidx.camera.core.impl.utils.executor.b_2(7, this, id))
  }
}
