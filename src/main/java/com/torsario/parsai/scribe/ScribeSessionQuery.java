/*
 * Reads rows of the scribe_sessions table through a prepared Room query and turns each row into a
 * ScribeSession, returning either a full list or the first row only. call() chooses the path from
 * kind, and querySessions() holds the list path that every kind except 1 uses. Both paths look up
 * column positions by name once, then convert each row column by column, turning enum names back
 * with valueOf and 0/1 integers into booleans. The caller must bind the statement's arguments
 * before call() runs; every kind except 0 releases the statement as soon as a read ends, while
 * kind 0 keeps it so the query can run again and releases it in finalize().
 */
package com.torsario.parsai.scribe;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a session query: kind 1 reads the first session or null, every other kind reads the whole list.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class ScribeSessionQuery implements Callable {
  // Selects both the read mode and the statement lifetime: 0 lists rows and keeps the statement
  // until finalization, 1 returns one row or null, and any other value lists rows and releases the
  // statement after reading.
  public final int kind;

  // Supplies the database the cursor is opened on and the __converters object that is touched
  // before each enum conversion.
  public final ScribeSessionDaoImpl dao;

  // Prepared query whose arguments are bound by whoever builds this object; this class releases it
  // at the point that kind dictates.
  public final androidx.room.RoomSQLiteQuery _statement;

  public ScribeSessionQuery(final ScribeSessionDaoImpl dao, final androidx.room.RoomSQLiteQuery _statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this._statement = _statement;
  }

  // Runs the query and maps every row into a new list; the argument false asks Room not to copy
  // the cursor, and null means no cancellation signal. An exception from a column lookup or an
  // enum conversion propagates only after the finally block has closed the cursor.
  public final ArrayList<ScribeSession> querySessions() {
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
    try {
      // Looks up each column position by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException when the result lacks a column, so the SELECT must return all 23
      // names, in any order.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
      final int _cursorIndexOfPatientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
      final int _cursorIndexOfNoteType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
      final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRawTranscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "raw_transcription");
      final int _cursorIndexOfFormattedNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_note");
      final int _cursorIndexOfSegmentsJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "segments_json");
      final int _cursorIndexOfIcdCodesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icd_codes_json");
      final int _cursorIndexOfCptCodesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cpt_codes_json");
      final int _cursorIndexOfEmLevelJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "em_level_json");
      final int _cursorIndexOfSpecialty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
      final int _cursorIndexOfAudioFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio_file_path");
      final int _cursorIndexOfAudioDurationMs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio_duration_ms");
      final int _cursorIndexOfIsOffline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
      final int _cursorIndexOfNeedsSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
      final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfFinalizedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_at");
      final int _cursorIndexOfExportedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "exported_at");
      final int _cursorIndexOfExportFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "export_format");
      final int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // Sizes the list to the row count; a query with no rows yields an empty list, not null.
      final ArrayList<ScribeSession> _result = new ArrayList<ScribeSession>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final ScribeSession _item;
        final String _tmpId;
        // Each text column is checked with isNull first, so SQL NULL becomes a Java null and any
        // other value is read as a string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPatientId;
        if (_cursor.isNull(_cursorIndexOfPatientId)) {
          _tmpPatientId = null;
        } else {
          _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        }
        final String _tmpPatientName;
        if (_cursor.isNull(_cursorIndexOfPatientName)) {
          _tmpPatientName = null;
        } else {
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
        }
        final String _tmpNoteTypeName;
        if (_cursor.isNull(_cursorIndexOfNoteType)) {
          _tmpNoteTypeName = null;
        } else {
          _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteType);
        }
        final ScribeNoteType _tmpNoteType;
        // getClass() dereferences __converters, so a null converters object fails here with
        // NullPointerException before any conversion.
        dao.__converters.getClass();
        // valueOf needs the exact constant name: a NULL note_type throws NullPointerException and
        // an unknown name throws IllegalArgumentException, which ends the whole read, not just
        // this row.
        _tmpNoteType = ScribeNoteType.valueOf(_tmpNoteTypeName);
        final ScribeSessionStatus _tmpStatus;
        final String _tmpStatusName;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatusName = null;
        } else {
          _tmpStatusName = _cursor.getString(_cursorIndexOfStatus);
        }
        // Status follows the same rule as note type, so every stored status must be the name of a
        // ScribeSessionStatus constant.
        _tmpStatus = ScribeSessionStatus.valueOf(_tmpStatusName);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpRawTranscription;
        if (_cursor.isNull(_cursorIndexOfRawTranscription)) {
          _tmpRawTranscription = null;
        } else {
          _tmpRawTranscription = _cursor.getString(_cursorIndexOfRawTranscription);
        }
        final String _tmpFormattedNote;
        if (_cursor.isNull(_cursorIndexOfFormattedNote)) {
          _tmpFormattedNote = null;
        } else {
          _tmpFormattedNote = _cursor.getString(_cursorIndexOfFormattedNote);
        }
        final String _tmpSegmentsJson;
        if (_cursor.isNull(_cursorIndexOfSegmentsJson)) {
          _tmpSegmentsJson = null;
        } else {
          _tmpSegmentsJson = _cursor.getString(_cursorIndexOfSegmentsJson);
        }
        final String _tmpIcdCodesJson;
        if (_cursor.isNull(_cursorIndexOfIcdCodesJson)) {
          _tmpIcdCodesJson = null;
        } else {
          _tmpIcdCodesJson = _cursor.getString(_cursorIndexOfIcdCodesJson);
        }
        final String _tmpCptCodesJson;
        if (_cursor.isNull(_cursorIndexOfCptCodesJson)) {
          _tmpCptCodesJson = null;
        } else {
          _tmpCptCodesJson = _cursor.getString(_cursorIndexOfCptCodesJson);
        }
        final String _tmpEmLevelJson;
        if (_cursor.isNull(_cursorIndexOfEmLevelJson)) {
          _tmpEmLevelJson = null;
        } else {
          _tmpEmLevelJson = _cursor.getString(_cursorIndexOfEmLevelJson);
        }
        final String _tmpSpecialty;
        if (_cursor.isNull(_cursorIndexOfSpecialty)) {
          _tmpSpecialty = null;
        } else {
          _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
        }
        final String _tmpAudioFilePath;
        if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
          _tmpAudioFilePath = null;
        } else {
          _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
        }
        // Duration, created_at and updated_at are read as plain longs with no null check, unlike
        // finalized_at and exported_at.
        final long _tmpAudioDurationMs;
        _tmpAudioDurationMs = _cursor.getLong(_cursorIndexOfAudioDurationMs);
        final boolean _tmpIsOffline;
        final int _tmpIsOfflineValue;
        _tmpIsOfflineValue = _cursor.getInt(_cursorIndexOfIsOffline);
        // Any non-zero integer counts as true, so 1 or 2 both give true and only 0 gives false;
        // the writer stores 1 or 0.
        _tmpIsOffline = _tmpIsOfflineValue != 0;
        final boolean _tmpNeedsSync;
        final int _tmpNeedsSyncValue;
        _tmpNeedsSyncValue = _cursor.getInt(_cursorIndexOfNeedsSync);
        _tmpNeedsSync = _tmpNeedsSyncValue != 0;
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final Long _tmpFinalizedAt;
        // finalized_at and exported_at stay boxed Longs so that a NULL column is kept as null
        // instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfFinalizedAt)) {
          _tmpFinalizedAt = null;
        } else {
          _tmpFinalizedAt = _cursor.getLong(_cursorIndexOfFinalizedAt);
        }
        final Long _tmpExportedAt;
        if (_cursor.isNull(_cursorIndexOfExportedAt)) {
          _tmpExportedAt = null;
        } else {
          _tmpExportedAt = _cursor.getLong(_cursorIndexOfExportedAt);
        }
        final String _tmpExportFormatName;
        if (_cursor.isNull(_cursorIndexOfExportFormat)) {
          _tmpExportFormatName = null;
        } else {
          _tmpExportFormatName = _cursor.getString(_cursorIndexOfExportFormat);
        }
        final ExportFormat _tmpExportFormat;
        // Export format is optional: a NULL column maps to a null ExportFormat without failing,
        // while a non-null unknown name still throws from valueOf.
        if (_tmpExportFormatName != null) {
          _tmpExportFormat = ExportFormat.valueOf(_tmpExportFormatName);
        } else {
          _tmpExportFormat = null;
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        // Passes the 23 values by position, so this argument order must match the parameter order
        // of the ScribeSession constructor.
        _item = new ScribeSession(_tmpId,_tmpPatientId,_tmpPatientName,_tmpNoteType,_tmpStatus,_tmpTitle,_tmpRawTranscription,_tmpFormattedNote,_tmpSegmentsJson,_tmpIcdCodesJson,_tmpCptCodesJson,_tmpEmLevelJson,_tmpSpecialty,_tmpAudioFilePath,_tmpAudioDurationMs,_tmpIsOffline,_tmpNeedsSync,_tmpCreatedAt,_tmpUpdatedAt,_tmpFinalizedAt,_tmpExportedAt,_tmpExportFormat,_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor on every exit, including exceptions thrown partway
      // through a row.
      _cursor.close();
      // kind 0 releases its statement in finalize() instead
      if (kind != 0) {
        _statement.release();
      }
    }
  }

  // Dispatches on kind; kind 1 carries its own single-row copy of the mapping, while 0 and every
  // other value go through querySessions(). The result is typed as Object and is an ArrayList of
  // sessions, a single ScribeSession, or null.
  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        return querySessions();
      case 1: {
        // Opens the cursor with the same arguments as querySessions() and looks up the same 23
        // columns by name, failing the same way if one is missing.
        final Cursor _cursor = androidx.room.util.DBUtil.query(dao.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPatientId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patient_id");
          final int _cursorIndexOfPatientName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "patient_name");
          final int _cursorIndexOfNoteType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note_type");
          final int _cursorIndexOfStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRawTranscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "raw_transcription");
          final int _cursorIndexOfFormattedNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_note");
          final int _cursorIndexOfSegmentsJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "segments_json");
          final int _cursorIndexOfIcdCodesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icd_codes_json");
          final int _cursorIndexOfCptCodesJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cpt_codes_json");
          final int _cursorIndexOfEmLevelJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "em_level_json");
          final int _cursorIndexOfSpecialty = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "specialty");
          final int _cursorIndexOfAudioFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio_file_path");
          final int _cursorIndexOfAudioDurationMs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "audio_duration_ms");
          final int _cursorIndexOfIsOffline = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_offline");
          final int _cursorIndexOfNeedsSync = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "needs_sync");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfFinalizedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "finalized_at");
          final int _cursorIndexOfExportedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "exported_at");
          final int _cursorIndexOfExportFormat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "export_format");
          final int _cursorIndexOfNotes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final ScribeSession _result;
          // Only the first row is mapped; any further rows are ignored, and an empty result sets
          // _result to null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPatientId;
            if (_cursor.isNull(_cursorIndexOfPatientId)) {
              _tmpPatientId = null;
            } else {
              _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
            }
            final String _tmpPatientName;
            if (_cursor.isNull(_cursorIndexOfPatientName)) {
              _tmpPatientName = null;
            } else {
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
            }
            final String _tmpNoteTypeName;
            if (_cursor.isNull(_cursorIndexOfNoteType)) {
              _tmpNoteTypeName = null;
            } else {
              _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteType);
            }
            final ScribeNoteType _tmpNoteType;
            dao.__converters.getClass();
            // Same conversion rules as the list path: a missing or unknown note_type or status
            // name throws and ends this read.
            _tmpNoteType = ScribeNoteType.valueOf(_tmpNoteTypeName);
            final ScribeSessionStatus _tmpStatus;
            final String _tmpStatusName;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatusName = null;
            } else {
              _tmpStatusName = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = ScribeSessionStatus.valueOf(_tmpStatusName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpRawTranscription;
            if (_cursor.isNull(_cursorIndexOfRawTranscription)) {
              _tmpRawTranscription = null;
            } else {
              _tmpRawTranscription = _cursor.getString(_cursorIndexOfRawTranscription);
            }
            final String _tmpFormattedNote;
            if (_cursor.isNull(_cursorIndexOfFormattedNote)) {
              _tmpFormattedNote = null;
            } else {
              _tmpFormattedNote = _cursor.getString(_cursorIndexOfFormattedNote);
            }
            final String _tmpSegmentsJson;
            if (_cursor.isNull(_cursorIndexOfSegmentsJson)) {
              _tmpSegmentsJson = null;
            } else {
              _tmpSegmentsJson = _cursor.getString(_cursorIndexOfSegmentsJson);
            }
            final String _tmpIcdCodesJson;
            if (_cursor.isNull(_cursorIndexOfIcdCodesJson)) {
              _tmpIcdCodesJson = null;
            } else {
              _tmpIcdCodesJson = _cursor.getString(_cursorIndexOfIcdCodesJson);
            }
            final String _tmpCptCodesJson;
            if (_cursor.isNull(_cursorIndexOfCptCodesJson)) {
              _tmpCptCodesJson = null;
            } else {
              _tmpCptCodesJson = _cursor.getString(_cursorIndexOfCptCodesJson);
            }
            final String _tmpEmLevelJson;
            if (_cursor.isNull(_cursorIndexOfEmLevelJson)) {
              _tmpEmLevelJson = null;
            } else {
              _tmpEmLevelJson = _cursor.getString(_cursorIndexOfEmLevelJson);
            }
            final String _tmpSpecialty;
            if (_cursor.isNull(_cursorIndexOfSpecialty)) {
              _tmpSpecialty = null;
            } else {
              _tmpSpecialty = _cursor.getString(_cursorIndexOfSpecialty);
            }
            final String _tmpAudioFilePath;
            if (_cursor.isNull(_cursorIndexOfAudioFilePath)) {
              _tmpAudioFilePath = null;
            } else {
              _tmpAudioFilePath = _cursor.getString(_cursorIndexOfAudioFilePath);
            }
            final long _tmpAudioDurationMs;
            _tmpAudioDurationMs = _cursor.getLong(_cursorIndexOfAudioDurationMs);
            final boolean _tmpIsOffline;
            final int _tmpIsOfflineValue;
            _tmpIsOfflineValue = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmpIsOfflineValue != 0;
            final boolean _tmpNeedsSync;
            final int _tmpNeedsSyncValue;
            _tmpNeedsSyncValue = _cursor.getInt(_cursorIndexOfNeedsSync);
            _tmpNeedsSync = _tmpNeedsSyncValue != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final Long _tmpFinalizedAt;
            if (_cursor.isNull(_cursorIndexOfFinalizedAt)) {
              _tmpFinalizedAt = null;
            } else {
              _tmpFinalizedAt = _cursor.getLong(_cursorIndexOfFinalizedAt);
            }
            final Long _tmpExportedAt;
            if (_cursor.isNull(_cursorIndexOfExportedAt)) {
              _tmpExportedAt = null;
            } else {
              _tmpExportedAt = _cursor.getLong(_cursorIndexOfExportedAt);
            }
            final String _tmpExportFormatName;
            if (_cursor.isNull(_cursorIndexOfExportFormat)) {
              _tmpExportFormatName = null;
            } else {
              _tmpExportFormatName = _cursor.getString(_cursorIndexOfExportFormat);
            }
            final ExportFormat _tmpExportFormat;
            // A NULL export_format gives a null format here too.
            if (_tmpExportFormatName != null) {
              _tmpExportFormat = ExportFormat.valueOf(_tmpExportFormatName);
            } else {
              _tmpExportFormat = null;
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _result = new ScribeSession(_tmpId,_tmpPatientId,_tmpPatientName,_tmpNoteType,_tmpStatus,_tmpTitle,_tmpRawTranscription,_tmpFormattedNote,_tmpSegmentsJson,_tmpIcdCodesJson,_tmpCptCodesJson,_tmpEmLevelJson,_tmpSpecialty,_tmpAudioFilePath,_tmpAudioDurationMs,_tmpIsOffline,_tmpNeedsSync,_tmpCreatedAt,_tmpUpdatedAt,_tmpFinalizedAt,_tmpExportedAt,_tmpExportFormat,_tmpNotes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Kind 1 closes the cursor and releases the statement on every exit, whether it succeeds
          // or throws, so each object serves one read.
          _cursor.close();
          _statement.release();
        }
      }
      default:
        // Any kind other than 0 and 1 also lists rows; querySessions() then releases the statement
        // in its finally block.
        return querySessions();
    }
  }

  // For kind 0 the statement is released here, when the object is finalized, because
  // querySessions() skipped releasing it; other kinds already released theirs after reading and
  // only fall through to the default finalization.
  @Override
  public final void finalize() throws Throwable {
    switch (kind) {
      case 0:
        _statement.release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
