/*
 * Immutable snapshot of everything the scribe screen shows: recording flags, the current session,
 * transcription text and segments, coding results, audio level, connectivity, error, progress and
 * note-editing fields. New states come from copy$default, which starts from an existing snapshot
 * and swaps in only the fields whose mask bit is clear, so a caller such as ViewModelCollector can
 * change one field and keep the rest. Equality and hashing cover all eighteen fields, so two
 * snapshots with identical contents compare equal.
 */
package com.torsario.parsai.scribe;

import java.util.List;
import java.util.Objects;

public final class ScribeUiState {
   public final boolean isRecording;
   public final boolean isPaused;
   public final boolean isProcessing;
   public final ScribeSession currentSession;
   public final String transcription;
   public final String formattedNote;
   public final List<TranscriptionSegment> segments;
   public final List<IcdCode> icdCodes;
   public final List<CptCode> cptCodes;
   public final EmLevel emLevel;
   /**
    * Hashed with Float.hashCode and compared with Float.compare, so 0.0 and -0.0 count as
    * different levels.
    */
   public final float audioLevel;
   public final long recordingDuration;
   public final boolean isOnline;
   public final String error;
   public final String progressMessage;
   public final int progressPercent;
   public final boolean isEditing;
   public final String editedNote;

   /**
    * Stores every argument as given, and the lists are kept by reference, so a later change to a
    * passed list shows in this state. Nothing is checked here, but hashCode needs transcription,
    * formattedNote, the three lists, progressMessage and editedNote to be non-null.
    */
   public ScribeUiState(boolean isRecording, boolean isPaused, boolean isProcessing, ScribeSession currentSession, String transcription, String formattedNote, List segments, List icdCodes, List cptCodes, EmLevel emLevel, float audioLevel, long recordingDuration, boolean isOnline, String error, String progressMessage, int progressPercent, boolean isEditing, String editedNote) {
      super();
      this.isRecording = isRecording;
      this.isPaused = isPaused;
      this.isProcessing = isProcessing;
      this.currentSession = currentSession;
      this.transcription = transcription;
      this.formattedNote = formattedNote;
      this.segments = segments;
      this.icdCodes = icdCodes;
      this.cptCodes = cptCodes;
      this.emLevel = emLevel;
      this.audioLevel = audioLevel;
      this.recordingDuration = recordingDuration;
      this.isOnline = isOnline;
      this.error = error;
      this.progressMessage = progressMessage;
      this.progressPercent = progressPercent;
      this.isEditing = isEditing;
      this.editedNote = editedNote;
   }
   
   // A set bit in mask keeps the value from state instead of the given argument.
   public static ScribeUiState copy$default(ScribeUiState state, boolean isRecording, boolean isPaused, boolean isProcessing, ScribeSession currentSession, String transcription, String formattedNote, List segments, List icdCodes, List cptCodes, EmLevel emLevel, float audioLevel, long recordingDuration, boolean isOnline, String error, String progressMessage, int progressPercent, boolean isEditing, String editedNote, int mask) {
      // Bit n of mask (value 1 << n) matches the n-th field in constructor order, from 1 for
      // isRecording to 131072 for editedNote. state is read only for bits that are set, so with
      // mask 0 the result is built purely from the arguments, and with all eighteen bits set
      // (262143) the result equals state. Example: mask 9 (1 + 8) keeps isRecording and
      // currentSession from state and takes the other sixteen values from the arguments.
      boolean newIsRecording;
      boolean newIsPaused;
      boolean newIsProcessing;
      ScribeSession newCurrentSession;
      String newTranscription;
      String newFormattedNote;
      List newSegments;
      List newIcdCodes;
      List newCptCodes;
      EmLevel newEmLevel;
      float newAudioLevel;
      long newRecordingDuration;
      boolean newIsOnline;
      String newError;
      String newProgressMessage;
      int newProgressPercent;
      boolean newIsEditing;
      String newEditedNote;
      // Each block follows the same pattern, so any value passed for a set bit, such as the nulls
      // and zeros sent by ViewModelCollector, never reaches the result.
      if ((mask & 1) != 0) {
         newIsRecording = state.isRecording;
      } else {
         newIsRecording = isRecording;
      }
   
      if ((mask & 2) != 0) {
         newIsPaused = state.isPaused;
      } else {
         newIsPaused = isPaused;
      }
   
      if ((mask & 4) != 0) {
         newIsProcessing = state.isProcessing;
      } else {
         newIsProcessing = isProcessing;
      }
   
      if ((mask & 8) != 0) {
         newCurrentSession = state.currentSession;
      } else {
         newCurrentSession = currentSession;
      }
   
      if ((mask & 16) != 0) {
         newTranscription = state.transcription;
      } else {
         newTranscription = transcription;
      }
   
      if ((mask & 32) != 0) {
         newFormattedNote = state.formattedNote;
      } else {
         newFormattedNote = formattedNote;
      }
   
      if ((mask & 64) != 0) {
         newSegments = state.segments;
      } else {
         newSegments = segments;
      }
   
      if ((mask & 128) != 0) {
         newIcdCodes = state.icdCodes;
      } else {
         newIcdCodes = icdCodes;
      }
   
      if ((mask & 256) != 0) {
         newCptCodes = state.cptCodes;
      } else {
         newCptCodes = cptCodes;
      }
   
      if ((mask & 512) != 0) {
         newEmLevel = state.emLevel;
      } else {
         newEmLevel = emLevel;
      }
   
      if ((mask & 1024) != 0) {
         newAudioLevel = state.audioLevel;
      } else {
         newAudioLevel = audioLevel;
      }
   
      if ((mask & 2048) != 0) {
         newRecordingDuration = state.recordingDuration;
      } else {
         newRecordingDuration = recordingDuration;
      }
   
      if ((mask & 4096) != 0) {
         newIsOnline = state.isOnline;
      } else {
         newIsOnline = isOnline;
      }
   
      if ((mask & 8192) != 0) {
         newError = state.error;
      } else {
         newError = error;
      }
   
      if ((mask & 16384) != 0) {
         newProgressMessage = state.progressMessage;
      } else {
         newProgressMessage = progressMessage;
      }
   
      // The char literal has code 32768 (1 << 15), the bit for progressPercent, and is widened to
      // int for the & like the other masks.
      if ((mask & '耀') != 0) {
         newProgressPercent = state.progressPercent;
      } else {
         newProgressPercent = progressPercent;
      }
   
      if ((mask & 65536) != 0) {
         newIsEditing = state.isEditing;
      } else {
         newIsEditing = isEditing;
      }
   
      if ((mask & 131072) != 0) {
         newEditedNote = state.editedNote;
      } else {
         newEditedNote = editedNote;
      }
   
      // A new instance is always returned, even when every bit is set, and state itself is never
      // modified.
      return new ScribeUiState(newIsRecording, newIsPaused, newIsProcessing, newCurrentSession, newTranscription, newFormattedNote, newSegments, newIcdCodes, newCptCodes, newEmLevel, newAudioLevel, newRecordingDuration, newIsOnline, newError, newProgressMessage, newProgressPercent, newIsEditing, newEditedNote);
   }
   
   /**
    * Prints every field, including the full transcription and note text, so the output can be
    * long.
    */
   @Override
   public String toString() {
      return "ScribeUiState(isRecording=" + this.isRecording + ", isPaused=" + this.isPaused + ", isProcessing=" + this.isProcessing + ", currentSession=" + this.currentSession + ", transcription=" + this.transcription + ", formattedNote=" + this.formattedNote + ", segments=" + this.segments + ", icdCodes=" + this.icdCodes + ", cptCodes=" + this.cptCodes + ", emLevel=" + this.emLevel + ", audioLevel=" + this.audioLevel + ", recordingDuration=" + this.recordingDuration + ", isOnline=" + this.isOnline + ", error=" + this.error + ", progressMessage=" + this.progressMessage + ", progressPercent=" + this.progressPercent + ", isEditing=" + this.isEditing + ", editedNote=" + this.editedNote + ")";
   }
   
   /**
    * Folds all fields in declaration order using the usual multiplier 31. Only currentSession,
    * emLevel and error are null-checked, so a null in any other reference field throws
    * NullPointerException here, even though equals would accept it.
    */
   @Override
   public int hashCode() {
      int result = Boolean.hashCode(this.isRecording);
      result = result * 31 + Boolean.hashCode(this.isPaused);
      result = result * 31 + Boolean.hashCode(this.isProcessing);
      result = result * 31 + (this.currentSession == null ? 0 : this.currentSession.hashCode());
      result = result * 31 + this.transcription.hashCode();
      result = result * 31 + this.formattedNote.hashCode();
      result = result * 31 + this.segments.hashCode();
      result = result * 31 + this.icdCodes.hashCode();
      result = result * 31 + this.cptCodes.hashCode();
      result = result * 31 + (this.emLevel == null ? 0 : this.emLevel.hashCode());
      result = result * 31 + Float.hashCode(this.audioLevel);
      result = result * 31 + Long.hashCode(this.recordingDuration);
      result = result * 31 + Boolean.hashCode(this.isOnline);
      result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
      result = result * 31 + this.progressMessage.hashCode();
      result = result * 31 + Integer.hashCode(this.progressPercent);
      result = result * 31 + Boolean.hashCode(this.isEditing);
      result = result * 31 + this.editedNote.hashCode();
      return result;
   }
   
   /**
    * Compares fields in declaration order and stops at the first difference. Reference fields go
    * through Objects.equals, so lists compare element by element, and audioLevel uses
    * Float.compare, so NaN matches NaN.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof ScribeUiState)) {
            return false;
         } else {
            ScribeUiState state = (ScribeUiState)other;
            if (this.isRecording != state.isRecording) {
               return false;
            } else if (this.isPaused != state.isPaused) {
               return false;
            } else if (this.isProcessing != state.isProcessing) {
               return false;
            } else if (!Objects.equals(this.currentSession, state.currentSession)) {
               return false;
            } else if (!Objects.equals(this.transcription, state.transcription)) {
               return false;
            } else if (!Objects.equals(this.formattedNote, state.formattedNote)) {
               return false;
            } else if (!Objects.equals(this.segments, state.segments)) {
               return false;
            } else if (!Objects.equals(this.icdCodes, state.icdCodes)) {
               return false;
            } else if (!Objects.equals(this.cptCodes, state.cptCodes)) {
               return false;
            } else if (!Objects.equals(this.emLevel, state.emLevel)) {
               return false;
            } else if (Float.compare(this.audioLevel, state.audioLevel) != 0) {
               return false;
            } else if (this.recordingDuration != state.recordingDuration) {
               return false;
            } else if (this.isOnline != state.isOnline) {
               return false;
            } else if (!Objects.equals(this.error, state.error)) {
               return false;
            } else if (!Objects.equals(this.progressMessage, state.progressMessage)) {
               return false;
            } else if (this.progressPercent != state.progressPercent) {
               return false;
            } else if (this.isEditing != state.isEditing) {
               return false;
            } else {
               return Objects.equals(this.editedNote, state.editedNote);
            }
         }
      }
   }
}
