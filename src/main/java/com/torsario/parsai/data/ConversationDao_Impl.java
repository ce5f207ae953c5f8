/*
 * Maps Conversation objects to rows of the conversations table and back, using Room's statement
 * adapters and cursor helpers. Each write (insert, update, delete, deleteById) wraps its statement
 * in a Callable. CoroutinesRoom runs that Callable inside an explicit transaction and finishes
 * through the supplied Continuation. Reads come in two shapes: getAllConversations returns a Flow
 * that re-runs its query whenever the conversations table changes, and getConversation runs a
 * single lookup by id. The adapters and the shared delete statement are built once in the
 * constructor against the same RoomDatabase and reused by every call.
 */
package com.torsario.parsai.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  /**
   * Reusable compiled statement for deleteById. Each use must acquire it and release it afterwards
   * so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ConversationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is removed and the new
        // one written. A duplicate insert therefore overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `conversations` (`id`,`title`,`created_at`,`updated_at`,`model`,`message_count`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Conversation entity) {
        // Placeholders are 1-based and follow the column list: id=1, title=2, created_at=3,
        // updated_at=4, model=5, message_count=6. Nullable strings get bindNull when absent, while
        // the timestamps and count are primitives and need no check.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getCreatedAt());
        statement.bindLong(4, entity.getUpdatedAt());
        if (entity.getModel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModel());
        }
        statement.bindLong(6, entity.getMessageCount());
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the passed entity's id is used and its other fields are ignored. If no row has that
        // id, nothing is deleted.
        return "DELETE FROM `conversations` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Conversation entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, which rolls back
        // the surrounding transaction. An id with no matching row simply updates nothing.
        return "UPDATE OR ABORT `conversations` SET `id` = ?,`title` = ?,`created_at` = ?,`updated_at` = ?,`model` = ?,`message_count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Conversation entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        statement.bindLong(3, entity.getCreatedAt());
        statement.bindLong(4, entity.getUpdatedAt());
        if (entity.getModel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModel());
        }
        statement.bindLong(6, entity.getMessageCount());
        // The id is bound twice: placeholder 1 sets the column and placeholder 7 picks the row in
        // WHERE. The row is matched by the entity's current id, and that same id is written back.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM conversations WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Conversation conversation, final Continuation<? super Unit> $completion) {
    // The true flag marks this as transactional work, so Room runs the Callable on its transaction
    // executor. The Callable still opens its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
          // endTransaction in the finally rolls the write back and the exception reaches the
          // caller.
          __insertionAdapterOfConversation.insert(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Conversation conversation, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is dropped, so the caller
          // cannot tell whether any row matched.
          __updateAdapterOfConversation.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Conversation conversation, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfConversation.handle(conversation);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before binding and released in the outer finally, after
        // the transaction has ended. It is therefore returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds SQL NULL, and id = NULL is never true in SQL, so such a call deletes no
        // rows.
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Conversation>> getAllConversations() {
    // Newest activity first: a conversation with updated_at 200 is listed before one with 100.
    final String _sql = "SELECT * FROM conversations ORDER BY updated_at DESC";
    // The query is acquired once, outside the Callable, because the Flow re-runs the Callable on
    // every change. It is released only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the Flow observes: any write to conversations invalidates it and
    // triggers a fresh query and a new list. The false flag means each run is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversations"}, new Callable<List<Conversation>>() {
      @Override
      @NonNull
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of SELECT * does
          // not matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "message_count");
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Conversation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            _item = new Conversation(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpModel,_tmpMessageCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws, while the query object
          // stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getConversation(final String id, final Continuation<? super Conversation> $completion) {
    final String _sql = "SELECT * FROM conversations WHERE id = ?";
    // The 1 is the number of placeholders in the SQL, here the single id. Binding happens now,
    // before the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Conversation>() {
      @Override
      @Nullable
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "message_count");
          final Conversation _result;
          // Only the first row is read. When the id matches nothing, the result is null rather
          // than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final int _tmpMessageCount;
            _tmpMessageCount = _cursor.getInt(_cursorIndexOfMessageCount);
            _result = new Conversation(_tmpId,_tmpTitle,_tmpCreatedAt,_tmpUpdatedAt,_tmpModel,_tmpMessageCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here, unlike in getAllConversations, because this query serves exactly one
          // run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
