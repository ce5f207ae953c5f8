/*
 * Stores chat messages in the chat_messages table through Room and reads them back. The
 * constructor prepares three reusable statements on the shared RoomDatabase: an insert-or-replace
 * of whole rows, a delete by id, and a delete by conversation_id. Each write wraps its work in a
 * Callable that CoroutinesRoom.execute runs inside a transaction, and Unit is returned through the
 * continuation. Reads either return a Flow that reruns its query whenever chat_messages changes,
 * or run once for a count or the latest N messages. Role, list and metadata columns pass through
 * one Converters instance in both directions, so each to/from pair must stay inverse for rows to
 * round-trip.
 */
package com.torsario.parsai.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class ChatMessageDao_Impl implements ChatMessageDao {
  /**
   * Database shared by every adapter and statement; each callable runs its queries and
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * One INSERT OR REPLACE statement reused for single and batch inserts; a row that conflicts on a
   * unique key replaces the stored one instead of failing.
   */
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  /**
   * Deletes by id only; the other fields of the passed message play no part.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  /**
   * Reusable statement that deletes every message of one conversation; each acquire must be paired
   * with a release so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  /**
   * Turns role, attachment list, string list and reasoning metadata into the text stored in their
   * columns, and back again.
   */
  private final Converters __converters = new Converters();

  public ChatMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve placeholders are bound by position in bind below, so the column order here and
        // the index numbers there must stay aligned.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`conversation_id`,`role`,`content`,`timestamp`,`model`,`attachments`,`is_voice`,`audio_url`,`image_urls`,`video_url`,`reasoning_metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatMessage entity) {
        // Each nullable text field is checked and bound as SQL NULL when absent instead of being
        // passed to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getConversationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getConversationId());
        }
        // The role is stored as the text the converter returns; a null result becomes NULL in the
        // column.
        final String _tmp = __converters.fromMessageRole(entity.getRole());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        // The timestamp is a primitive long, so it is bound directly with no null branch.
        statement.bindLong(5, entity.getTimestamp());
        if (entity.getModel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModel());
        }
        // All attachments are serialized into one text value by the converter.
        final String _tmp_1 = __converters.fromAttachmentList(entity.getAttachments());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // The flag is stored as an integer, 1 for true and 0 for false; reads treat any nonzero
        // value as true.
        final int _tmp_2 = entity.isVoice() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        if (entity.getAudioUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAudioUrl());
        }
        final String _tmp_3 = __converters.fromStringList(entity.getImageUrls());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getVideoUrl());
        }
        final String _tmp_4 = __converters.fromReasoningMetadata(entity.getReasoningMetadata());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
      }
    };
    // Deletes through the same database as the insert adapter, matching on the primary id column
    // only.
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `chat_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatMessage entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a message deletes
        // nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // The statement text is fixed; only the conversation id is bound each time it is acquired.
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chat_messages WHERE conversation_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ChatMessage message, final Continuation<? super Unit> continuation) {
    // The true flag marks this as transactional work. The callable also opens its own transaction
    // and commits only after setTransactionSuccessful, so an exception thrown by insert is rolled
    // back in endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single insert uses the same prepared statement as insertAll; the message object is
          // only read.
          __insertionAdapterOfChatMessage.insert(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ChatMessage> messages, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction: either every message is stored, or on
          // failure none are. An empty list commits with no rows changed.
          __insertionAdapterOfChatMessage.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ChatMessage message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of deleted rows, which is discarded here.
          __deletionAdapterOfChatMessage.handle(message);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteConversation(final String conversationId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens, and the outer finally
        // releases it even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
        // A null conversationId binds NULL, and conversation_id = NULL matches no row, so nothing
        // is removed.
        if (conversationId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, conversationId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of removed rows is ignored, so deleting a conversation with no messages
            // completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteConversation.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ChatMessage>> getMessagesForConversation(final String conversationId) {
    // Ascending timestamps put the oldest message first.
    final String _sql = "SELECT * FROM chat_messages WHERE conversation_id = ? ORDER BY timestamp ASC";
    // The query object is built once per call to this method and reused for every emission of the
    // flow; it is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // The flow watches the chat_messages table: each write to it through this database reruns call
    // and emits a fresh list. The false flag means the read opens no transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chat_messages"}, new Callable<List<ChatMessage>>() {
      @Override
      @NonNull
      public List<ChatMessage> call() throws Exception {
        // The cursor is closed in finally after every emission, but the statement stays bound
        // because later emissions reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the physical column order does
          // not matter; a missing column throws instead of returning a wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfIsVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_voice");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfReasoningMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "reasoning_metadata");
          // The list is sized to the row count; with no matching rows the result is an empty list,
          // not null.
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final MessageRole _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            // Null role text is still handed to the converter, so toMessageRole decides what a
            // missing role becomes.
            _tmpRole = __converters.toMessageRole(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final List<Attachment> _tmpAttachments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = __converters.toAttachmentList(_tmp_1);
            final boolean _tmpIsVoice;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVoice);
            // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
            _tmpIsVoice = _tmp_2 != 0;
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<String> _tmpImageUrls;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            // Image URLs are kept as one text value and turned back into a list by the converter.
            _tmpImageUrls = __converters.toStringList(_tmp_3);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final ReasoningMetadata _tmpReasoningMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReasoningMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReasoningMetadata);
            }
            _tmpReasoningMetadata = __converters.toReasoningMetadata(_tmp_4);
            // The constructor arguments follow the same twelve-field order as the insert binding.
            _item = new ChatMessage(_tmpId,_tmpConversationId,_tmpRole,_tmpContent,_tmpTimestamp,_tmpModel,_tmpAttachments,_tmpIsVoice,_tmpAudioUrl,_tmpImageUrls,_tmpVideoUrl,_tmpReasoningMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool when the callable is garbage-collected, which
        // happens once nothing holds the flow any more.
        _statement.release();
      }
    });
  }

  @Override
  public Object getMessageCount(final String conversationId, final Continuation<? super Integer> continuation) {
    // COUNT(*) yields one row even when nothing matches, so an unknown conversation gives 0.
    final String _sql = "SELECT COUNT(*) FROM chat_messages WHERE conversation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // The signal lets the query be abandoned if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Unlike the flow query, this one-shot read releases its statement in finally right after
    // closing the cursor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // If moveToFirst finds no row, or the count column is NULL, the result is null rather
          // than 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentMessages(final String conversationId, final int limit,
      final Continuation<? super List<ChatMessage>> continuation) {
    // Newest first: DESC order with LIMIT keeps the most recent messages, so callers that want
    // chronological order must reverse the list. Example: timestamps 10, 20 and 30 with limit 2
    // return 30, then 20.
    final String _sql = "SELECT * FROM chat_messages WHERE conversation_id = ? ORDER BY timestamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (conversationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationId);
    }
    // The limit is bound as an integer. In SQLite a negative LIMIT means no limit, and 0 returns
    // an empty list.
    _statement.bindLong(2, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      @NonNull
      public List<ChatMessage> call() throws Exception {
        // Uses the same by-name column mapping as getMessagesForConversation; the two must change
        // together when fields are added.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfIsVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_voice");
          final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
          final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "image_urls");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
          final int _cursorIndexOfReasoningMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "reasoning_metadata");
          final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChatMessage _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final MessageRole _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __converters.toMessageRole(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final List<Attachment> _tmpAttachments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _tmpAttachments = __converters.toAttachmentList(_tmp_1);
            final boolean _tmpIsVoice;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVoice);
            _tmpIsVoice = _tmp_2 != 0;
            final String _tmpAudioUrl;
            if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
              _tmpAudioUrl = null;
            } else {
              _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
            }
            final List<String> _tmpImageUrls;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfImageUrls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfImageUrls);
            }
            _tmpImageUrls = __converters.toStringList(_tmp_3);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            final ReasoningMetadata _tmpReasoningMetadata;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReasoningMetadata)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReasoningMetadata);
            }
            _tmpReasoningMetadata = __converters.toReasoningMetadata(_tmp_4);
            // Builds each message in the same field order as the insert binding, so a column added
            // there must be added here too.
            _item = new ChatMessage(_tmpId,_tmpConversationId,_tmpRole,_tmpContent,_tmpTimestamp,_tmpModel,_tmpAttachments,_tmpIsVoice,_tmpAudioUrl,_tmpImageUrls,_tmpVideoUrl,_tmpReasoningMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the pooled query is returned even if mapping a row throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: this DAO asks the database for no converter instances, since it creates
   * its own Converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
