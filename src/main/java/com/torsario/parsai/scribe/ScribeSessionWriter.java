/*
 * Supplies Room's delete-or-update adapter with the SQL and the argument binding for ScribeSession
 * rows in scribe_sessions. The adapter uses createQuery() as the statement text and calls bind()
 * for each entity, which casts it and forwards to bindSession(). kind decides both the SQL and how
 * many placeholders are bound, so the two switches must stay in step. Values are written in the
 * forms that ScribeSessionQuery reads back: enum constant names, 1 or 0 for booleans, and NULL for
 * absent optional values.
 */
package com.torsario.parsai.scribe;

import androidx.room.RoomDatabase;

/**
 * Kind 0 deletes a session by id, every other kind updates all of its columns.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class ScribeSessionWriter extends androidx.room.EntityDeletionOrUpdateAdapter {
  // 0 selects delete by id; any other value selects the full-row update.
  public final int kind;
  // Used only for its __converters field, which is touched before enum names are written.
  public final ScribeSessionDaoImpl dao;

  public ScribeSessionWriter(final ScribeSessionDaoImpl dao, final RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.dao = dao;
  }

  // The delete has one placeholder; the update has 24, which are the 23 SET values in column order
  // followed by the id in WHERE. OR ABORT makes a constraint violation abort this statement and
  // undo its changes, while earlier changes in the transaction remain.
  @Override
  public final String createQuery() {
    switch (kind) {
      case 0 : return "DELETE FROM `scribe_sessions` WHERE `id` = ?";
      default: return "UPDATE OR ABORT `scribe_sessions` SET `id` = ?,`patient_id` = ?,`patient_name` = ?,`note_type` = ?,`status` = ?,`title` = ?,`raw_transcription` = ?,`formatted_note` = ?,`segments_json` = ?,`icd_codes_json` = ?,`cpt_codes_json` = ?,`em_level_json` = ?,`specialty` = ?,`audio_file_path` = ?,`audio_duration_ms` = ?,`is_offline` = ?,`needs_sync` = ?,`created_at` = ?,`updated_at` = ?,`finalized_at` = ?,`exported_at` = ?,`export_format` = ?,`notes` = ? WHERE `id` = ?";
    }
  }

  // Binds placeholders by 1-based index in the exact order of createQuery(); a shift on either
  // side writes values into the wrong columns.
  public final void bindSession(final androidx.sqlite.db.SupportSQLiteStatement statement, final ScribeSession entity) {
    switch (kind) {
      case 0: {
        // Delete binds only the id; a null id binds NULL, and because id = NULL is never true in
        // SQL, no row is deleted.
        final String _tmpId = entity.id;
        if (_tmpId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1,_tmpId);
        }
        break;
      }
      default: {
        final String _tmpId = entity.id;
        if (_tmpId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1,_tmpId);
        }
        final String _tmpPatientId = entity.patientId;
        if (_tmpPatientId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2,_tmpPatientId);
        }
        final String _tmpPatientName = entity.patientName;
        if (_tmpPatientName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3,_tmpPatientName);
        }

        // noteType and status are stored by constant name, which the reader maps back with
        // valueOf; name() is called directly on them, so a null noteType or status throws
        // NullPointerException before the update runs.
        dao.__converters.getClass();
        final String _tmpNoteType;
        _tmpNoteType = entity.noteType.name();
        if (_tmpNoteType == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4,_tmpNoteType);
        }
        dao.__converters.getClass();
        final String _tmpStatus;
        _tmpStatus = entity.status.name();
        if (_tmpStatus == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5,_tmpStatus);
        }
        final String _tmpTitle = entity.title;
        if (_tmpTitle == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6,_tmpTitle);
        }
        final String _tmpRawTranscription = entity.rawTranscription;
        if (_tmpRawTranscription == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7,_tmpRawTranscription);
        }
        final String _tmpFormattedNote = entity.formattedNote;
        if (_tmpFormattedNote == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8,_tmpFormattedNote);
        }
        final String _tmpSegmentsJson = entity.segmentsJson;
        if (_tmpSegmentsJson == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9,_tmpSegmentsJson);
        }
        final String _tmpIcdCodesJson = entity.icdCodesJson;
        if (_tmpIcdCodesJson == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10,_tmpIcdCodesJson);
        }
        final String _tmpCptCodesJson = entity.cptCodesJson;
        if (_tmpCptCodesJson == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11,_tmpCptCodesJson);
        }
        final String _tmpEmLevelJson = entity.emLevelJson;
        if (_tmpEmLevelJson == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12,_tmpEmLevelJson);
        }
        final String _tmpSpecialty = entity.specialty;
        if (_tmpSpecialty == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13,_tmpSpecialty);
        }
        final String _tmpAudioFilePath = entity.audioFilePath;
        if (_tmpAudioFilePath == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14,_tmpAudioFilePath);
        }
        // Duration and both timestamps bind as plain longs; the booleans become 1 or 0, which
        // matches the reader's non-zero test.
        statement.bindLong(15,entity.audioDurationMs);
        final int _tmpIsOffline = entity.isOffline ? 1 : 0;
        statement.bindLong(16,_tmpIsOffline);
        final int _tmpNeedsSync = entity.needsSync ? 1 : 0;
        statement.bindLong(17,_tmpNeedsSync);
        statement.bindLong(18,entity.createdAt);
        statement.bindLong(19,entity.updatedAt);
        // An absent finalization or export time binds NULL instead of 0, so the reader gets it
        // back as null.
        final Long _tmpFinalizedAt = entity.finalizedAt;
        if (_tmpFinalizedAt == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20,_tmpFinalizedAt);
        }
        final Long _tmpExportedAt = entity.exportedAt;
        if (_tmpExportedAt == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21,_tmpExportedAt);
        }
        // A null export format binds NULL; otherwise its constant name is stored.
        final ExportFormat _tmpExportFormat = entity.exportFormat;
        final String _tmpExportFormatName;
        if (_tmpExportFormat != null) {
          _tmpExportFormatName = _tmpExportFormat.name();
        } else {
          _tmpExportFormatName = null;
        }
        if (_tmpExportFormatName == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22,_tmpExportFormatName);
        }
        final String _tmpNotes = entity.notes;
        if (_tmpNotes == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23,_tmpNotes);
        }
        // Placeholder 24 reuses the entity's id for WHERE, so the row updated is the one with that
        // id, and the SET id = ? at position 1 writes the same value back.
        if (_tmpId == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24,_tmpId);
        }
        break;
      }
    }
  }

  // Both kinds cast the entity to ScribeSession, which throws ClassCastException for any other
  // type, and leave the choice of bindings by kind to bindSession().
  @Override
  public final void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Object entity) {
    switch (kind) {
      case 0:
        bindSession(statement, (ScribeSession)entity);
        break;
      default:
        bindSession(statement, (ScribeSession)entity);
        break;
    }
  }
}
