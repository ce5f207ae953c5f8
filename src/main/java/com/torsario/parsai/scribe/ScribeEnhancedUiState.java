/*
 * Holds one immutable snapshot of a medical scribe screen: recording status, live and final
 * transcription, the formatted note and its edits, suggested and selected billing codes, sync and
 * progress status, dialog visibility, patient identity and the selected tab. Callers build a
 * snapshot with the full constructor, or with the short constructor that fills most fields with
 * fixed defaults. They derive the next snapshot through copy$default, which takes a field from the
 * old state or from the arguments, chosen per field by bit masks. equals, hashCode and toString
 * cover every field in declaration order, so two snapshots are equal only when all fields match.
 */
package com.torsario.parsai.scribe;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

/**
 * Every field is public and final with no setters, so a change in the UI means building a new
 * instance rather than mutating this one.
 */
public final class ScribeEnhancedUiState {
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean isProcessing;
    public final long recordingDuration;
    public final float audioLevel;
    /**
     * Both constructors allow null here, and the short constructor always leaves it null; equals
     * and hashCode both accept null for this field.
     */
    public final EnhancedScribeSession currentSession;
    public final EnhancedNoteType selectedNoteType;
    /**
     * The short constructor sets this to null when bit 128 of its mask is set, and to its argument
     * otherwise.
     */
    public final MedicalSpecialty selectedSpecialty;
    public final String rawTranscription;
    /**
     * The constructor takes raw List, Map and Set parameters, so assigning them to these generic
     * fields is an unchecked conversion and element types are not checked at construction.
     */
    public final List<EnhancedTranscriptionSegment> segments;
    public final String partialTranscription;
    public final String formattedNote;
    public final Map<String, String> noteSections;
    public final boolean isEditing;
    public final String editedNote;
    public final List<EnhancedIcdCode> icdCodes;
    public final List<EnhancedCptCode> cptCodes;
    public final EnhancedEmLevel emLevel;
    public final Set<String> selectedIcdCodes;
    public final Set<String> selectedCptCodes;
    public final boolean isOnline;
    public final boolean isSyncing;
    /**
     * copy$default takes no argument for this field or for isSyncing, so a copy can only keep the
     * old value or reset it to 0 or false.
     */
    public final int pendingSyncCount;
    /**
     * Stored as given, with no clamping to a 0 to 100 range.
     */
    public final int progressPercent;
    public final String progressMessage;
    /**
     * Nothing ties error to showError, so a message can be present while showError is false, or
     * the reverse.
     */
    public final String error;
    public final boolean showError;
    public final boolean showNoteTypeDialog;
    public final boolean showSpecialtyDialog;
    public final boolean showExportDialog;
    public final boolean showPatientDialog;
    public final String patientId;
    public final String patientName;
    public final String patientMrn;
    /**
     * The short constructor always starts this at 0, and no range check is made against any tab
     * count.
     */
    public final int selectedTab;

    /**
     * Each argument is stored unchanged, with no validation or null checks, and the passed
     * collections are kept by reference rather than copied.
     */
    public ScribeEnhancedUiState(boolean isRecording, boolean isPaused, boolean isProcessing, long recordingDuration, float audioLevel, EnhancedScribeSession currentSession, EnhancedNoteType selectedNoteType, MedicalSpecialty selectedSpecialty, String rawTranscription, List segments, String partialTranscription, String formattedNote, Map noteSections, boolean isEditing, String editedNote, List icdCodes, List cptCodes, EnhancedEmLevel emLevel, Set selectedIcdCodes, Set selectedCptCodes, boolean isOnline, boolean isSyncing, int pendingSyncCount, int progressPercent, String progressMessage, String error, boolean showError, boolean showNoteTypeDialog, boolean showSpecialtyDialog, boolean showExportDialog, boolean showPatientDialog, String patientId, String patientName, String patientMrn, int selectedTab) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.isProcessing = isProcessing;
        this.recordingDuration = recordingDuration;
        this.audioLevel = audioLevel;
        this.currentSession = currentSession;
        this.selectedNoteType = selectedNoteType;
        this.selectedSpecialty = selectedSpecialty;
        this.rawTranscription = rawTranscription;
        this.segments = segments;
        this.partialTranscription = partialTranscription;
        this.formattedNote = formattedNote;
        this.noteSections = noteSections;
        this.isEditing = isEditing;
        this.editedNote = editedNote;
        this.icdCodes = icdCodes;
        this.cptCodes = cptCodes;
        this.emLevel = emLevel;
        this.selectedIcdCodes = selectedIcdCodes;
        this.selectedCptCodes = selectedCptCodes;
        this.isOnline = isOnline;
        this.isSyncing = isSyncing;
        this.pendingSyncCount = pendingSyncCount;
        this.progressPercent = progressPercent;
        this.progressMessage = progressMessage;
        this.error = error;
        this.showError = showError;
        this.showNoteTypeDialog = showNoteTypeDialog;
        this.showSpecialtyDialog = showSpecialtyDialog;
        this.showExportDialog = showExportDialog;
        this.showPatientDialog = showPatientDialog;
        this.patientId = patientId;
        this.patientName = patientName;
        this.patientMrn = patientMrn;
        this.selectedTab = selectedTab;
    }

    // Each set bit in defaultsMask puts the default value in place of the matching field; clear bits leave null there.
    public ScribeEnhancedUiState(EnhancedNoteType enhancedNoteType, MedicalSpecialty medicalSpecialty, boolean isOnline, int defaultsMask) {
        // Mask bits follow field position, starting from bit 0, so 64 (bit 6) is selectedNoteType,
        // the seventh field. Not every clear bit yields null: selectedNoteType falls back to
        // enhancedNoteType and isOnline to its argument, while a set bit 128 forces
        // selectedSpecialty to null. For example, a mask of 64 | 256 gives SOAP and an empty
        // rawTranscription. Fields with no mask bit get fixed values: false, 0 or null, except
        // patientName and patientMrn, which are always "".
        this(false, false, false, 0L, 0.0f, null, (defaultsMask & 64) != 0 ? EnhancedNoteType.SOAP : enhancedNoteType, (defaultsMask & 128) != 0 ? null : medicalSpecialty, (defaultsMask & 256) != 0 ? "" : null, (defaultsMask & 512) != 0 ? EmptyList.INSTANCE : null, (defaultsMask & 1024) != 0 ? "" : null, (defaultsMask & 2048) != 0 ? "" : null, (defaultsMask & 4096) != 0 ? kotlin.collections.MapsKt.emptyMap() : null, false, (defaultsMask & 16384) != 0 ? "" : null, (defaultsMask & 32768) != 0 ? EmptyList.INSTANCE : null, (defaultsMask & 65536) != 0 ? EmptyList.INSTANCE : null, null, (defaultsMask & 262144) != 0 ? EmptySet.INSTANCE : null, (defaultsMask & 524288) != 0 ? EmptySet.INSTANCE : null, (defaultsMask & 1048576) != 0 ? true : isOnline, false, 0, 0, (defaultsMask & 16777216) != 0 ? "" : null, null, false, false, false, false, false, null, "", "", 0);
    }

    // Each set bit in mask and mask2 keeps the state's own value for the matching field.
    // isSyncing and pendingSyncCount take no argument: unless kept, they become false and 0.
    public static ScribeEnhancedUiState copy$default(ScribeEnhancedUiState state, boolean isRecording, boolean isPaused, boolean isProcessing, long recordingDuration, float audioLevel, EnhancedScribeSession currentSession, EnhancedNoteType selectedNoteType, MedicalSpecialty selectedSpecialty, String rawTranscription, List segments, String partialTranscription, String formattedNote, Map noteSections, boolean isEditing, String editedNote, List icdCodes, List cptCodes, EnhancedEmLevel emLevel, Set selectedIcdCodes, Set selectedCptCodes, boolean isOnline, int progressPercent, String progressMessage, String error, boolean showError, boolean showNoteTypeDialog, boolean showSpecialtyDialog, boolean showExportDialog, boolean showPatientDialog, String patientId, String patientName, String patientMrn, int selectedTab, int mask, int mask2) {
        // Bits 0 to 31 of mask map to the first 32 fields in declaration order, with
        // Integer.MIN_VALUE as bit 31 for patientId; bits 0 to 2 of mask2 cover patientName,
        // patientMrn and selectedTab. For example, to change only isRecording, pass mask = -2
        // (every bit except bit 0) and mask2 = 7: bit 0 is clear, so the argument wins, and every
        // other field is copied from state. mask = -1 with mask2 = 7 reproduces state exactly.
        return new ScribeEnhancedUiState((mask & 1) != 0 ? state.isRecording : isRecording, (mask & 2) != 0 ? state.isPaused : isPaused, (mask & 4) != 0 ? state.isProcessing : isProcessing, (mask & 8) != 0 ? state.recordingDuration : recordingDuration, (mask & 16) != 0 ? state.audioLevel : audioLevel, (mask & 32) != 0 ? state.currentSession : currentSession, (mask & 64) != 0 ? state.selectedNoteType : selectedNoteType, (mask & 128) != 0 ? state.selectedSpecialty : selectedSpecialty, (mask & 256) != 0 ? state.rawTranscription : rawTranscription, (mask & 512) != 0 ? state.segments : segments, (mask & 1024) != 0 ? state.partialTranscription : partialTranscription, (mask & 2048) != 0 ? state.formattedNote : formattedNote, (mask & 4096) != 0 ? state.noteSections : noteSections, (mask & 8192) != 0 ? state.isEditing : isEditing, (mask & 16384) != 0 ? state.editedNote : editedNote, (mask & 32768) != 0 ? state.icdCodes : icdCodes, (mask & 65536) != 0 ? state.cptCodes : cptCodes, (mask & 131072) != 0 ? state.emLevel : emLevel, (mask & 262144) != 0 ? state.selectedIcdCodes : selectedIcdCodes, (mask & 524288) != 0 ? state.selectedCptCodes : selectedCptCodes, (mask & 1048576) != 0 ? state.isOnline : isOnline, (mask & 2097152) != 0 ? state.isSyncing : false, (mask & 4194304) != 0 ? state.pendingSyncCount : 0, (mask & 8388608) != 0 ? state.progressPercent : progressPercent, (mask & 16777216) != 0 ? state.progressMessage : progressMessage, (mask & 33554432) != 0 ? state.error : error, (mask & 67108864) != 0 ? state.showError : showError, (mask & 134217728) != 0 ? state.showNoteTypeDialog : showNoteTypeDialog, (mask & 268435456) != 0 ? state.showSpecialtyDialog : showSpecialtyDialog, (mask & 536870912) != 0 ? state.showExportDialog : showExportDialog, (mask & 1073741824) != 0 ? state.showPatientDialog : showPatientDialog, (mask & Integer.MIN_VALUE) != 0 ? state.patientId : patientId, (mask2 & 1) != 0 ? state.patientName : patientName, (mask2 & 2) != 0 ? state.patientMrn : patientMrn, (mask2 & 4) != 0 ? state.selectedTab : selectedTab);
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; because the class is final, no subclass can break the
        // symmetry of equals.
        if (!(obj instanceof ScribeEnhancedUiState)) {
            return false;
        }
        ScribeEnhancedUiState scribeEnhancedUiState = (ScribeEnhancedUiState) obj;
        // Enums are compared by identity with ==, and the float with Float.compare, so NaN equals
        // NaN but 0.0f and -0.0f differ. Objects and collections go through Intrinsics.areEqual, a
        // null-safe equals, so lists, maps and sets match by content under their own equals
        // contracts.
        return this.isRecording == scribeEnhancedUiState.isRecording && this.isPaused == scribeEnhancedUiState.isPaused && this.isProcessing == scribeEnhancedUiState.isProcessing && this.recordingDuration == scribeEnhancedUiState.recordingDuration && Float.compare(this.audioLevel, scribeEnhancedUiState.audioLevel) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.currentSession, scribeEnhancedUiState.currentSession) && this.selectedNoteType == scribeEnhancedUiState.selectedNoteType && this.selectedSpecialty == scribeEnhancedUiState.selectedSpecialty && kotlin.jvm.internal.Intrinsics.areEqual(this.rawTranscription, scribeEnhancedUiState.rawTranscription) && kotlin.jvm.internal.Intrinsics.areEqual(this.segments, scribeEnhancedUiState.segments) && kotlin.jvm.internal.Intrinsics.areEqual(this.partialTranscription, scribeEnhancedUiState.partialTranscription) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedNote, scribeEnhancedUiState.formattedNote) && kotlin.jvm.internal.Intrinsics.areEqual(this.noteSections, scribeEnhancedUiState.noteSections) && this.isEditing == scribeEnhancedUiState.isEditing && kotlin.jvm.internal.Intrinsics.areEqual(this.editedNote, scribeEnhancedUiState.editedNote) && kotlin.jvm.internal.Intrinsics.areEqual(this.icdCodes, scribeEnhancedUiState.icdCodes) && kotlin.jvm.internal.Intrinsics.areEqual(this.cptCodes, scribeEnhancedUiState.cptCodes) && kotlin.jvm.internal.Intrinsics.areEqual(this.emLevel, scribeEnhancedUiState.emLevel) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedIcdCodes, scribeEnhancedUiState.selectedIcdCodes) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedCptCodes, scribeEnhancedUiState.selectedCptCodes) && this.isOnline == scribeEnhancedUiState.isOnline && this.isSyncing == scribeEnhancedUiState.isSyncing && this.pendingSyncCount == scribeEnhancedUiState.pendingSyncCount && this.progressPercent == scribeEnhancedUiState.progressPercent && kotlin.jvm.internal.Intrinsics.areEqual(this.progressMessage, scribeEnhancedUiState.progressMessage) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, scribeEnhancedUiState.error) && this.showError == scribeEnhancedUiState.showError && this.showNoteTypeDialog == scribeEnhancedUiState.showNoteTypeDialog && this.showSpecialtyDialog == scribeEnhancedUiState.showSpecialtyDialog && this.showExportDialog == scribeEnhancedUiState.showExportDialog && this.showPatientDialog == scribeEnhancedUiState.showPatientDialog && kotlin.jvm.internal.Intrinsics.areEqual(this.patientId, scribeEnhancedUiState.patientId) && kotlin.jvm.internal.Intrinsics.areEqual(this.patientName, scribeEnhancedUiState.patientName) && kotlin.jvm.internal.Intrinsics.areEqual(this.patientMrn, scribeEnhancedUiState.patientMrn) && this.selectedTab == scribeEnhancedUiState.selectedTab;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order as h = h * 31 + fieldHash, the same order equals uses.
        // For example, three false flags give Boolean.hashCode(false) = 1237, then (1237 * 31 +
        // 1237) * 31 + 1237 = 1228341, and multiplying by 31 yields 38078571.
        int flagsHash = (Boolean.hashCode(this.isProcessing) + ((Boolean.hashCode(this.isPaused) + (Boolean.hashCode(this.isRecording) * 31)) * 31)) * 31;
        // Long.hashCode and Float.hashCode keep this consistent with the == and Float.compare
        // checks in equals. Int overflow simply wraps, as Java int arithmetic always does.
        int audioHash = (Float.hashCode(this.audioLevel) + ((Long.hashCode(this.recordingDuration) + (flagsHash)) * 31)) * 31;
        EnhancedScribeSession enhancedScribeSession = this.currentSession;
        // A null currentSession contributes 0, so the fold still works when no session is set.
        int noteTypeHash = (this.selectedNoteType.hashCode() + ((audioHash + (enhancedScribeSession == null ? 0 : enhancedScribeSession.hashCode())) * 31)) * 31;
        MedicalSpecialty medicalSpecialty = this.selectedSpecialty;
        // A null selectedSpecialty contributes 0 before the transcription and note strings are
        // folded in.
        int transcriptionHash = ((this.formattedNote).hashCode() + (((this.partialTranscription).hashCode() + (((this.segments).hashCode() + (((this.rawTranscription).hashCode() + ((noteTypeHash + (medicalSpecialty == null ? 0 : medicalSpecialty.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31;
        int editHash = ((this.cptCodes).hashCode() + (((this.icdCodes).hashCode() + (((this.editedNote).hashCode() + ((Boolean.hashCode(this.isEditing) + ((this.noteSections.hashCode() + transcriptionHash) * 31)) * 31)) * 31)) * 31)) * 31;
        // A null emLevel contributes 0, and the two selection sets hash by content, matching how
        // equals compares them.
        int selectionHash = (this.selectedCptCodes.hashCode() + ((this.selectedIcdCodes.hashCode() + ((editHash + (this.emLevel != null ? this.emLevel.hashCode() : 0)) * 31)) * 31)) * 31;
        int progressHash = ((this.progressMessage).hashCode() + ((Integer.hashCode(this.progressPercent) + ((Integer.hashCode(this.pendingSyncCount) + ((Boolean.hashCode(this.isSyncing) + ((Boolean.hashCode(this.isOnline) + (selectionHash)) * 31)) * 31)) * 31)) * 31)) * 31;
        // A null error contributes 0 before the five dialog and error flags are folded in.
        int dialogHash = (Boolean.hashCode(this.showPatientDialog) + ((Boolean.hashCode(this.showExportDialog) + ((Boolean.hashCode(this.showSpecialtyDialog) + ((Boolean.hashCode(this.showNoteTypeDialog) + ((Boolean.hashCode(this.showError) + ((progressHash + (this.error == null ? 0 : this.error.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
        // The last step adds selectedTab without a further multiply, and a null patientId
        // contributes 0.
        return Integer.hashCode(this.selectedTab) + ((this.patientMrn).hashCode() + (((this.patientName).hashCode() + ((dialogHash + (this.patientId != null ? this.patientId.hashCode() : 0)) * 31)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order, in the same layout as a Kotlin
        // data class toString.
        StringBuilder sb = new StringBuilder("ScribeEnhancedUiState(isRecording=");
        sb.append(this.isRecording);
        sb.append(", isPaused=");
        sb.append(this.isPaused);
        sb.append(", isProcessing=");
        sb.append(this.isProcessing);
        sb.append(", recordingDuration=");
        sb.append(this.recordingDuration);
        sb.append(", audioLevel=");
        sb.append(this.audioLevel);
        sb.append(", currentSession=");
        // StringBuilder.append(Object) prints null as "null", so unset objects show up in the
        // output instead of throwing.
        sb.append(this.currentSession);
        sb.append(", selectedNoteType=");
        sb.append(this.selectedNoteType);
        sb.append(", selectedSpecialty=");
        sb.append(this.selectedSpecialty);
        sb.append(", rawTranscription=");
        sb.append(this.rawTranscription);
        sb.append(", segments=");
        // Collections and the section map print through their own toString, so long transcripts or
        // code lists make this string long.
        sb.append(this.segments);
        sb.append(", partialTranscription=");
        sb.append(this.partialTranscription);
        sb.append(", formattedNote=");
        sb.append(this.formattedNote);
        sb.append(", noteSections=");
        sb.append(this.noteSections);
        sb.append(", isEditing=");
        sb.append(this.isEditing);
        sb.append(", editedNote=");
        sb.append(this.editedNote);
        sb.append(", icdCodes=");
        sb.append(this.icdCodes);
        sb.append(", cptCodes=");
        sb.append(this.cptCodes);
        sb.append(", emLevel=");
        sb.append(this.emLevel);
        sb.append(", selectedIcdCodes=");
        sb.append(this.selectedIcdCodes);
        sb.append(", selectedCptCodes=");
        sb.append(this.selectedCptCodes);
        sb.append(", isOnline=");
        sb.append(this.isOnline);
        sb.append(", isSyncing=");
        sb.append(this.isSyncing);
        sb.append(", pendingSyncCount=");
        sb.append(this.pendingSyncCount);
        sb.append(", progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", progressMessage=");
        sb.append(this.progressMessage);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", showError=");
        sb.append(this.showError);
        sb.append(", showNoteTypeDialog=");
        sb.append(this.showNoteTypeDialog);
        sb.append(", showSpecialtyDialog=");
        sb.append(this.showSpecialtyDialog);
        sb.append(", showExportDialog=");
        sb.append(this.showExportDialog);
        sb.append(", showPatientDialog=");
        sb.append(this.showPatientDialog);
        sb.append(", patientId=");
        sb.append(this.patientId);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", patientMrn=");
        sb.append(this.patientMrn);
        sb.append(", selectedTab=");
        // The closing parenthesis ends the field list that the opening "ScribeEnhancedUiState("
        // started.
        return sb.append(this.selectedTab).append(")").toString();
    }
}
