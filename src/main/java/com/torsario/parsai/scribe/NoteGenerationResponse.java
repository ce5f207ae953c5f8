/*
 * Immutable value describing one generated note: the session it belongs to, the full formatted
 * text, a map of section strings, the note type and the processing time in milliseconds, with
 * equality and hashing over all five fields.
 */
package com.torsario.parsai.scribe;

public final class NoteGenerationResponse {
    public final String formattedNote;
    public final String noteType;
    public final java.util.Map<String, String> sections;
    public final String sessionId;
    public final long processingTimeMs;

    /**
     * Parameters arrive in a different order from the field declarations: session id, formatted
     * note, sections, note type, then time. The map is stored by reference, not copied, and being
     * a LinkedHashMap it iterates in insertion order.
     */
    public NoteGenerationResponse(String str, String str2, java.util.LinkedHashMap linkedHashMap, String str3, long j2) {
        this.sessionId = str;
        this.formattedNote = str2;
        this.sections = linkedHashMap;
        this.noteType = str3;
        this.processingTimeMs = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteGenerationResponse)) {
            return false;
        }
        NoteGenerationResponse noteGenerationResponse = (NoteGenerationResponse) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, noteGenerationResponse.sessionId) && kotlin.jvm.internal.Intrinsics.areEqual(this.formattedNote, noteGenerationResponse.formattedNote) && kotlin.jvm.internal.Intrinsics.areEqual(this.sections, noteGenerationResponse.sections) && kotlin.jvm.internal.Intrinsics.areEqual(this.noteType, noteGenerationResponse.noteType) && this.processingTimeMs == noteGenerationResponse.processingTimeMs;
    }

    public final int hashCode() {
        int iH = ((this.noteType).hashCode() + ((this.sections.hashCode() + ((this.formattedNote).hashCode() + (this.sessionId.hashCode() * 31)) * 31) * 31)) * 31;
        long j2 = this.processingTimeMs;
        // The long is folded to an int by XOR of its two halves, as Long.hashCode does; for
        // 4294967301 (2^32 + 5) the halves 1 and 5 give 4.
        return ((int) (j2 ^ (j2 >>> 32))) + iH;
    }

    public final String toString() {
        return "NoteGenerationResponse(sessionId=" + this.sessionId + ", formattedNote=" + this.formattedNote + ", sections=" + this.sections + ", noteType=" + this.noteType + ", processingTimeMs=" + this.processingTimeMs + ")";
    }
}
