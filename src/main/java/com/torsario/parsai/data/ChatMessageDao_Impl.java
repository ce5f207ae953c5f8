package com.torsario.parsai.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.i_2;
import androidx.room.n1_2;
import androidx.room.r1_2;
import androidx.room.u_2;
import androidx.room.v_2;

import d1.CursorUtil;
import d1.DBUtil;

import e.n0_2;

import e1.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.d_2;
import kotlin.o0_2;

import kotlinx.coroutines.flow.Flow;

public final class ChatMessageDao_Impl implements ChatMessageDao {
  private final RoomDatabase __db;

  private final v_2<ChatMessage> __insertionAdapterOfChatMessage;

  private final u_2<ChatMessage> __deletionAdapterOfChatMessage;

  private final r1_2 __preparedStmtOfDeleteConversation;

  private final Converters __converters = new Converters();

  public ChatMessageDao_Impl(@n0_2 final RoomDatabase __db) {
    this.__db = __db;
    // Insert uses OR REPLACE, so a message with an existing id overwrites the stored row instead
    // of failing on the key.
    this.__insertionAdapterOfChatMessage = new v_2<ChatMessage>(__db) {
      @Override
      @n0_2
      public String createQuery() {
        // The order of the placeholders must match the bind indexes below, 1 to 12.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`conversation_id`,`role`,`content`,`timestamp`,`model`,`attachments`,`is_voice`,`audio_url`,`image_urls`,`video_url`,`reasoning_metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@n0_2 final h_2 statement, @n0_2 final ChatMessage entity) {
        // Null fields bind as SQL NULL; list, role and metadata fields go through Converters to
        // strings first.
        if (entity.getId() == null) {
          statement.m0(1);
        } else {
          statement.m(1, entity.getId());
        }
        if (entity.getConversationId() == null) {
          statement.m0(2);
        } else {
          statement.m(2, entity.getConversationId());
        }
        final String _tmp = __converters.fromMessageRole(entity.getRole());
        if (_tmp == null) {
          statement.m0(3);
        } else {
          statement.m(3, _tmp);
        }
        if (entity.getContent() == null) {
          statement.m0(4);
        } else {
          statement.m(4, entity.getContent());
        }
        // The timestamp is bound as a primitive long, so it never becomes NULL.
        statement.J(5, entity.getTimestamp());
        if (entity.getModel() == null) {
          statement.m0(6);
        } else {
          statement.m(6, entity.getModel());
        }
        final String _tmp_1 = __converters.fromAttachmentList(entity.getAttachments());
        if (_tmp_1 == null) {
          statement.m0(7);
        } else {
          statement.m(7, _tmp_1);
        }
        // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp_2 = entity.isVoice() ? 1 : 0;
        statement.J(8, _tmp_2);
        if (entity.getAudioUrl() == null) {
          statement.m0(9);
        } else {
          statement.m(9, entity.getAudioUrl());
        }
        final String _tmp_3 = __converters.fromStringList(entity.getImageUrls());
        if (_tmp_3 == null) {
          statement.m0(10);
        } else {
          statement.m(10, _tmp_3);
        }
        if (entity.getVideoUrl() == null) {
          statement.m0(11);
        } else {
          statement.m(11, entity.getVideoUrl());
        }
        final String _tmp_4 = __converters.fromReasoningMetadata(entity.getReasoningMetadata());
        if (_tmp_4 == null) {
          statement.m0(12);
        } else {
          statement.m(12, _tmp_4);
        }
      }
    };
    // Deletion matches on id alone; other fields of the passed message are ignored.
    this.__deletionAdapterOfChatMessage = new u_2<ChatMessage>(__db) {
      @Override
      @n0_2
      public String createQuery() {
        return "DELETE FROM `chat_messages` WHERE `id` = ?";
      }

      @Override
      public void bind(@n0_2 final h_2 statement, @n0_2 final ChatMessage entity) {
        if (entity.getId() == null) {
          statement.m0(1);
        } else {
          statement.m(1, entity.getId());
        }
      }
    };
    // The shared statement is acquired and released for each call, so binding must happen between
    // acquire and release.
    this.__preparedStmtOfDeleteConversation = new r1_2(__db) {
      @Override
      @n0_2
      public String createQuery() {
        final String _query = "DELETE FROM chat_messages WHERE conversation_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ChatMessage message, final d_2<? super o0_2> continuation) {
    // Runs the insert on Room's query executor inside a transaction; the suspending call resumes
    // with Unit.
    return i_2.c(__db, new Callable<o0_2>() {
      @Override
      @n0_2
      public o0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatMessage.insert(message);
          __db.setTransactionSuccessful();
          return o0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<ChatMessage> messages, final d_2<? super o0_2> continuation) {
    return i_2.c(__db, new Callable<o0_2>() {
      @Override
      @n0_2
      public o0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserting the whole list in one transaction means a failure on any row rolls back all
          // of them.
          __insertionAdapterOfChatMessage.insert(messages);
          __db.setTransactionSuccessful();
          return o0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ChatMessage message, final d_2<? super o0_2> continuation) {
    return i_2.c(__db, new Callable<o0_2>() {
      @Override
      @n0_2
      public o0_2 call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessage.handle(message);
          __db.setTransactionSuccessful();
          return o0_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteConversation(final String conversationId, final d_2<? super o0_2> continuation) {
    return i_2.c(__db, new Callable<o0_2>() {
      @Override
      @n0_2
      public o0_2 call() throws Exception {
        // Parameters are bound before the transaction starts; the finally below returns the
        // statement even when execution throws.
        final h_2 _stmt = __preparedStmtOfDeleteConversation.acquire();
        if (conversationId == null) {
          _stmt.m0(1);
        } else {
          _stmt.m(1, conversationId);
        }
        try {
          __db.beginTransaction();
          try {
            // Deletes every message of the conversation in one statement; an unknown id deletes
            // nothing and does not fail.
            _stmt.q();
            __db.setTransactionSuccessful();
            return o0_2.a;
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
    // Rows come back oldest first. The query is bound once here and reused on each re-run of the
    // Flow.
    final String _sql = "SELECT * FROM chat_messages WHERE conversation_id = ? ORDER BY timestamp ASC";
    final n1_2 _statement = n1_2.o(1, _sql);
    if (conversationId == null) {
      _statement.m0(1);
    } else {
      _statement.m(1, conversationId);
    }
    // The Flow re-queries whenever chat_messages is invalidated, such as after any insert or
    // delete in that table.
    return i_2.a(__db, false, new String[] {"chat_messages"}, new Callable<List<ChatMessage>>() {
      @Override
      @n0_2
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.b(_cursor, "conversation_id");
          final int _cursorIndexOfRole = CursorUtil.b(_cursor, "role");
          final int _cursorIndexOfContent = CursorUtil.b(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.b(_cursor, "timestamp");
          final int _cursorIndexOfModel = CursorUtil.b(_cursor, "model");
          final int _cursorIndexOfAttachments = CursorUtil.b(_cursor, "attachments");
          final int _cursorIndexOfIsVoice = CursorUtil.b(_cursor, "is_voice");
          final int _cursorIndexOfAudioUrl = CursorUtil.b(_cursor, "audio_url");
          final int _cursorIndexOfImageUrls = CursorUtil.b(_cursor, "image_urls");
          final int _cursorIndexOfVideoUrl = CursorUtil.b(_cursor, "video_url");
          final int _cursorIndexOfReasoningMetadata = CursorUtil.b(_cursor, "reasoning_metadata");
          // The list is sized from the row count; an empty conversation yields an empty list,
          // never null.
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
            // The role column is converted even when NULL, so the null case is decided by
            // Converters.
            _tmpRole = __converters.toMessageRole(_tmp);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final long _tmpTimestamp;
            // Timestamp is read without a null check; a NULL column reads as 0.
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
        // The statement is released only when the Callable is collected, because the Flow may run
        // the query many times.
        _statement.u();
      }
    });
  }

  @Override
  public Object getMessageCount(final String conversationId, final d_2<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM chat_messages WHERE conversation_id = ?";
    final n1_2 _statement = n1_2.o(1, _sql);
    if (conversationId == null) {
      _statement.m0(1);
    } else {
      _statement.m(1, conversationId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return i_2.b(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      @n0_2
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.b(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, so the null branches are only a fallback.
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
          // One-shot queries release their statement right after the single run, unlike the Flow
          // query above.
          _statement.u();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRecentMessages(final String conversationId, final int limit,
      final d_2<? super List<ChatMessage>> continuation) {
    // Newest first, limited to the given count: with 30 stored rows and a limit of 10, the 10
    // latest come back in descending time order.
    final String _sql = "SELECT * FROM chat_messages WHERE conversation_id = ? ORDER BY timestamp DESC LIMIT ?";
    final n1_2 _statement = n1_2.o(2, _sql);
    if (conversationId == null) {
      _statement.m0(1);
    } else {
      _statement.m(1, conversationId);
    }
    // The limit is bound as an integer; SQLite treats a negative LIMIT as no limit.
    _statement.J(2, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return i_2.b(__db, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      @n0_2
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.b(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
          final int _cursorIndexOfConversationId = CursorUtil.b(_cursor, "conversation_id");
          final int _cursorIndexOfRole = CursorUtil.b(_cursor, "role");
          final int _cursorIndexOfContent = CursorUtil.b(_cursor, "content");
          final int _cursorIndexOfTimestamp = CursorUtil.b(_cursor, "timestamp");
          final int _cursorIndexOfModel = CursorUtil.b(_cursor, "model");
          final int _cursorIndexOfAttachments = CursorUtil.b(_cursor, "attachments");
          final int _cursorIndexOfIsVoice = CursorUtil.b(_cursor, "is_voice");
          final int _cursorIndexOfAudioUrl = CursorUtil.b(_cursor, "audio_url");
          final int _cursorIndexOfImageUrls = CursorUtil.b(_cursor, "image_urls");
          final int _cursorIndexOfVideoUrl = CursorUtil.b(_cursor, "video_url");
          final int _cursorIndexOfReasoningMetadata = CursorUtil.b(_cursor, "reasoning_metadata");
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
            _item = new ChatMessage(_tmpId,_tmpConversationId,_tmpRole,_tmpContent,_tmpTimestamp,_tmpModel,_tmpAttachments,_tmpIsVoice,_tmpAudioUrl,_tmpImageUrls,_tmpVideoUrl,_tmpReasoningMetadata);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.u();
        }
      }
    }, continuation);
  }

  @n0_2
  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no converters supplied at runtime; Converters is created directly in the
    // field above.
    return Collections.emptyList();
  }
}
