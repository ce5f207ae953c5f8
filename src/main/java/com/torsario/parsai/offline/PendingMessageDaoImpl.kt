/*
 * Stores queued messages in the pending_messages table through Room, turning each PendingMessage
 * into a row and back, with its enum fields kept as text by OfflineConverters. Every write goes
 * through CoroutinesRoom.execute inside an explicit transaction. Each write uses one reusable
 * prepared statement that is acquired, bound, executed and then released in a finally block.
 * One-shot reads acquire a RoomSQLiteQuery, map the cursor, then close it and release the query.
 * The count Flow keeps its query until finalization, because it reruns whenever the table changes.
 * Status changes are written as fixed text literals, so those literals must be values that the
 * converters read back.
 */
package com.torsario.parsai.offline

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.torsario.parsai.data.OfflineConverters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class PendingMessageDaoImpl(
  private val __db: RoomDatabase,
) : PendingMessageDao {
  /**
   * A single converter instance serves both binding and cursor reading, so the enum-to-text
   * mapping matches in both directions.
   */
  private val __converters: OfflineConverters = OfflineConverters()

  private val __insertAdapterOfPendingMessage: EntityInsertionAdapter<PendingMessage>

  private val __preparedStmtOfMarkAsProcessing: SharedSQLiteStatement

  private val __preparedStmtOfMarkAsCompleted: SharedSQLiteStatement

  private val __preparedStmtOfDeleteExpiredBefore: SharedSQLiteStatement

  private val __preparedStmtOfDeleteCreatedBefore: SharedSQLiteStatement

  private val __preparedStmtOfMarkAsFailed: SharedSQLiteStatement
  /**
   * Every statement is built once here and reused by each call, rather than being prepared again
   * on each write.
   */
  init {
    this.__insertAdapterOfPendingMessage = object : EntityInsertionAdapter<PendingMessage>(__db) {
      // Because of OR REPLACE, inserting a message whose id already exists overwrites the whole
      // row, including status, retry_count and error_message.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `pending_messages` (`id`,`conversation_id`,`content`,`message_type`,`image_data`,`metadata`,`priority`,`status`,`retry_count`,`max_retries`,`created_at`,`expires_at`,`error_message`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The bind indexes 1 to 13 follow the column list in the INSERT text, so adding or
      // reordering a column means editing both places together.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PendingMessage) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.conversationId)
        statement.bindString(3, entity.content)
        // Message type and status are stored as text produced by the converters, not as enum
        // ordinals.
        val _tmp: String = __converters.fromPendingMessageType(entity.messageType)
        statement.bindString(4, _tmp)
        // Nullable fields are bound with bindNull when absent, because bindString only accepts a
        // non-null value.
        val _tmpImageData: String? = entity.imageData
        if (_tmpImageData == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpImageData)
        }
        val _tmpMetadata: String? = entity.metadata
        if (_tmpMetadata == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpMetadata)
        }
        statement.bindLong(7, entity.priority.toLong())
        val _tmp_2: String = __converters.fromPendingMessageStatus(entity.status)
        statement.bindString(8, _tmp_2)
        statement.bindLong(9, entity.retryCount.toLong())
        statement.bindLong(10, entity.maxRetries.toLong())
        statement.bindLong(11, entity.createdAt)
        statement.bindLong(12, entity.expiresAt)
        val _tmpErrorMessage: String? = entity.errorMessage
        if (_tmpErrorMessage == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpErrorMessage)
        }
      }
    }
    // These fixed status literals must equal the text that toPendingMessageStatus accepts, or
    // later reads of these rows will not map back to a status.
    this.__preparedStmtOfMarkAsProcessing = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE pending_messages SET status = 'PROCESSING' WHERE id = ?"
    }
    this.__preparedStmtOfMarkAsCompleted = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "UPDATE pending_messages SET status = 'COMPLETED' WHERE id = ?"
    }
    this.__preparedStmtOfDeleteExpiredBefore = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM pending_messages WHERE expires_at < ?"
    }
    this.__preparedStmtOfDeleteCreatedBefore = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM pending_messages WHERE created_at < ?"
    }
    this.__preparedStmtOfMarkAsFailed = object : SharedSQLiteStatement(__db) {
      // The error text is the first placeholder and the id is the second, which matches the bind
      // order in markAsFailed.
      protected override fun createQuery(): String = "UPDATE pending_messages SET status = 'FAILED', error_message = ? WHERE id = ?"
    }
  }

  /** The database, insert adapter and timestamp statements, as the shared Room tasks read them. */
  @JvmField internal val database: RoomDatabase = __db

  @JvmField internal val insertAdapter: EntityInsertionAdapter<PendingMessage> = __insertAdapterOfPendingMessage

  /**
   * This is the same object as the expires_at delete statement, so users of this field share its
   * pooled statement.
   */
  @JvmField internal val timestampStatement: SharedSQLiteStatement = __preparedStmtOfDeleteExpiredBefore

  /**
   * This is the same object as the created_at delete statement.
   */
  @JvmField internal val otherTimestampStatement: SharedSQLiteStatement = __preparedStmtOfDeleteCreatedBefore

  @JvmField internal val converters: OfflineConverters = __converters

  /**
   * This is the same object as the markAsProcessing statement, so it always sets status to
   * PROCESSING for the bound id.
   */
  @JvmField internal val updateStatusStatement: SharedSQLiteStatement = __preparedStmtOfMarkAsProcessing

  @JvmField internal val deleteByIdStatement: SharedSQLiteStatement = PendingMessageStatement(__db, 2)

  @JvmField internal val stringPairStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
    // The numbered placeholders make bind index 1 the id and index 2 the status, the reverse of
    // their order in the SQL text.
    protected override fun createQuery(): String = "UPDATE pending_messages SET status = ?2 WHERE id = ?1"
  }

  /**
   * A single insert is still wrapped in its own transaction, so a failed bind or insert leaves the
   * table unchanged.
   */
  public override suspend fun insert(message: PendingMessage): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfPendingMessage.insert(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns 0 if the cursor has no first row. Only rows whose status text is exactly PENDING are
   * counted.
   */
  public override suspend fun countPending(): Int {
    val _sql: String = "SELECT COUNT(*) FROM pending_messages WHERE status = 'PENDING'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getAllPending(): List<PendingMessage> {
    // At most five rows per call, highest priority first and oldest first within a priority.
    val _sql: String = "SELECT * FROM pending_messages WHERE status = 'PENDING' ORDER BY priority DESC, created_at ASC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The limit is fixed at 5. A caller draining 12 pending rows therefore needs at least three
    // calls, getting 5, 5 and then 2 rows.
    _statement.bindLong(_argIndex, 5L)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<PendingMessage>> {
      public override fun call(): List<PendingMessage> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_cursor, "conversation_id")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_cursor, "content")
          val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_cursor, "message_type")
          val _columnIndexOfImageData: Int = getColumnIndexOrThrow(_cursor, "image_data")
          val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_cursor, "metadata")
          val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfRetryCount: Int = getColumnIndexOrThrow(_cursor, "retry_count")
          val _columnIndexOfMaxRetries: Int = getColumnIndexOrThrow(_cursor, "max_retries")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
          val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_cursor, "expires_at")
          val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_cursor, "error_message")
          // The list is presized to the cursor's row count, so no more than five rows are expected
          // here.
          val _result: MutableList<PendingMessage> = ArrayList<PendingMessage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PendingMessage
            val _tmpId: String
            _tmpId = _cursor.getString(_columnIndexOfId)
            val _tmpConversationId: String
            _tmpConversationId = _cursor.getString(_columnIndexOfConversationId)
            val _tmpText: String
            _tmpText = _cursor.getString(_columnIndexOfText)
            val _tmpMessageType: PendingMessageType
            val _tmp: String
            _tmp = _cursor.getString(_columnIndexOfMessageType)
            _tmpMessageType = __converters.toPendingMessageType(_tmp)
            val _tmpImageData: String?
            if (_cursor.isNull(_columnIndexOfImageData)) {
              _tmpImageData = null
            } else {
              _tmpImageData = _cursor.getString(_columnIndexOfImageData)
            }
            val _tmpMetadata: String?
            if (_cursor.isNull(_columnIndexOfMetadata)) {
              _tmpMetadata = null
            } else {
              _tmpMetadata = _cursor.getString(_columnIndexOfMetadata)
            }
            val _tmpPriority: Int
            _tmpPriority = _cursor.getInt(_columnIndexOfPriority)
            val _tmpStatus: PendingMessageStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_columnIndexOfStatus)
            _tmpStatus = __converters.toPendingMessageStatus(_tmp_2)
            val _tmpRetryCount: Int
            _tmpRetryCount = _cursor.getInt(_columnIndexOfRetryCount)
            val _tmpMaxRetries: Int
            _tmpMaxRetries = _cursor.getInt(_columnIndexOfMaxRetries)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
            val _tmpExpiresAt: Long
            _tmpExpiresAt = _cursor.getLong(_columnIndexOfExpiresAt)
            val _tmpErrorMessage: String?
            if (_cursor.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _cursor.getString(_columnIndexOfErrorMessage)
            }
            // Arguments are passed by position in the constructor's order, which differs from the
            // column order. Reordering PendingMessage's parameters would silently swap values of
            // the same type, such as priority and retry counts.
            _item = PendingMessage(_tmpId,_tmpConversationId,_tmpText,_tmpMessageType,_tmpCreatedAt,_tmpRetryCount,_tmpMaxRetries,_tmpPriority,_tmpStatus,_tmpErrorMessage,_tmpExpiresAt,_tmpImageData,_tmpMetadata)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits the number of PENDING rows again each time Room sees a change to pending_messages,
   * reusing the same query object for every emission.
   */
  public override fun observeAll(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM pending_messages WHERE status = 'PENDING'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("pending_messages"), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is released only when this callable is finalized, not after each run, because
      // the Flow may run it again after each change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * An id with no matching row updates nothing and raises no error, since the affected-row count
   * from executeUpdateDelete is ignored.
   */
  public override suspend fun markAsProcessing(id: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAsProcessing.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing in finally returns the shared statement even when the update throws, so the
        // next caller can acquire it again.
        __preparedStmtOfMarkAsProcessing.release(_stmt)
      }
    }
  })

  /**
   * The comparison is strict, so a row whose expires_at equals the timestamp is kept. With
   * timestamp 1000, rows at 999 are deleted and rows at 1000 stay.
   */
  public override suspend fun deleteExpiredBefore(timestamp: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteExpiredBefore.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteExpiredBefore.release(_stmt)
      }
    }
  })

  /**
   * This works like deleteExpiredBefore but compares created_at, again strictly less than the
   * timestamp, and ignores status.
   */
  public override suspend fun deleteCreatedBefore(timestamp: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCreatedBefore.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteCreatedBefore.release(_stmt)
      }
    }
  })

  /**
   * Only status and error_message change, leaving retry_count and the other columns as they were.
   */
  public override suspend fun markAsFailed(id: String, errorMsg: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAsFailed.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, errorMsg)
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkAsFailed.release(_stmt)
      }
    }
  })

  /**
   * The row is kept with status COMPLETED, so it no longer appears in countPending, getAllPending
   * or the count Flow, but it remains until a delete removes it.
   */
  public override suspend fun markAsCompleted(id: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAsCompleted.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkAsCompleted.release(_stmt)
      }
    }
  })
}
