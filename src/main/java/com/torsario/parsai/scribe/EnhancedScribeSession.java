/*
 * Holds one scribe session as an immutable value. It carries identity and metadata, status, the
 * transcript text and segments, the formatted note and its sections, ICD and CPT code lists, the
 * EnhancedEmLevel, audio metadata, sync bookkeeping, lifecycle timestamps and export results. New
 * sessions come from the short constructor, which picks defaults by a bit mask and passes
 * everything to the full constructor. A changed session comes from copy$default, which builds a
 * fresh instance and leaves the source untouched. equals, hashCode and toString each walk all
 * twenty-three fields in declaration order, so a new field belongs in all three and in both
 * construction paths.
 */
package com.torsario.parsai.scribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.EmptyList;

// ============================================================================
// Main Session Model
// ============================================================================

public final class EnhancedScribeSession {
    /**
     * hashCode dereferences this without a null check, so it must be non-null whenever a session
     * is hashed. The short constructor fills it with a random UUID string when bit 0x1 of its mask
     * is set.
     */
    public final String sessionId;
    public final SessionMetadata metadata;
    public final EnhancedSessionStatus status;
    public final String rawTranscription;
    public final List<EnhancedTranscriptionSegment> segments;
    public final String formattedNote;
    public final Map<String, String> noteSections;
    public final List<EnhancedIcdCode> icdCodes;
    public final List<EnhancedCptCode> cptCodes;
    /**
     * Nullable. The short constructor always leaves it null, and hashCode counts a null here as 0.
     */
    public final EnhancedEmLevel emLevel;
    public final AudioMetadata audioMetadata;
    public final boolean isOffline;
    public final boolean needsSync;
    /**
     * The short constructor always starts this at 0, with isOffline and needsSync false and
     * lastSyncAttempt null.
     */
    public final int syncAttempts;
    public final Long lastSyncAttempt;
    /**
     * Epoch milliseconds when defaulted. The short constructor takes System.currentTimeMillis()
     * for createdAt and updatedAt when bits 0x8000 and 0x10000 are set.
     */
    public final long createdAt;
    public final long updatedAt;
    /**
     * finalizedAt, signedAt and exportedAt are nullable Longs and always start null from the short
     * constructor.
     */
    public final Long finalizedAt;
    public final Long signedAt;
    public final Long exportedAt;
    public final List<ExportResult> exports;
    public final String providerNotes;
    public final String attestation;

    /**
     * Stores each argument as given, without copying. A mutable list or map passed in stays shared
     * with the caller, and later changes to it show through this otherwise immutable object. The
     * raw List and Map parameters are assigned unchecked to the typed fields, so element types are
     * not verified here.
     */
    public EnhancedScribeSession(String sessionId, SessionMetadata metadata, EnhancedSessionStatus status, String rawTranscription, List segments, String formattedNote, Map noteSections, List icdCodes, List cptCodes, EnhancedEmLevel emLevel, AudioMetadata audioMetadata, boolean isOffline, boolean needsSync, int syncAttempts, Long lastSyncAttempt, long createdAt, long updatedAt, Long finalizedAt, Long signedAt, Long exportedAt, List exports, String providerNotes, String attestation) {
        super();
        this.sessionId = sessionId;
        this.metadata = metadata;
        this.status = status;
        this.rawTranscription = rawTranscription;
        this.segments = segments;
        this.formattedNote = formattedNote;
        this.noteSections = noteSections;
        this.icdCodes = icdCodes;
        this.cptCodes = cptCodes;
        this.emLevel = emLevel;
        this.audioMetadata = audioMetadata;
        this.isOffline = isOffline;
        this.needsSync = needsSync;
        this.syncAttempts = syncAttempts;
        this.lastSyncAttempt = lastSyncAttempt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.finalizedAt = finalizedAt;
        this.signedAt = signedAt;
        this.exportedAt = exportedAt;
        this.exports = exports;
        this.providerNotes = providerNotes;
        this.attestation = attestation;
    }

    // Bits of i2 select which arguments fall back to their defaults.
    public EnhancedScribeSession(String str, SessionMetadata sessionMetadata, EnhancedSessionStatus enhancedSessionStatus, String str2, String str3, long j, long j2, int i2) {
        // Example: the mask 0x1 | 0x4 | 0x8000 | 0x10000 gives a fresh UUID, status INITIALIZING,
        // and createdAt and updatedAt from the clock, while str2 and str3 still come from the
        // arguments. The two timestamps read the clock separately and can differ by a millisecond.
        // metadata has no bit and is always passed through. Whatever the mask, emLevel,
        // finalizedAt, signedAt, exportedAt and attestation are null, isOffline and needsSync are
        // false, and syncAttempts is 0.
        this((i2 & 1) != 0 ? UUID.randomUUID().toString() : str, sessionMetadata, (i2 & 4) != 0 ? EnhancedSessionStatus.INITIALIZING : enhancedSessionStatus, (i2 & 8) != 0 ? "" : str2, (i2 & 0x10) != 0 ? EmptyList.INSTANCE : null, (i2 & 0x20) != 0 ? "" : str3, (i2 & 0x40) != 0 ? kotlin.collections.MapsKt.emptyMap() : null, (i2 & 0x80) != 0 ? EmptyList.INSTANCE : null, (i2 & 0x100) != 0 ? EmptyList.INSTANCE : null, null, (i2 & 0x400) != 0 ? new AudioMetadata(0L, 0L, 511) : null, false, false, 0, null, (0x8000 & i2) != 0 ? System.currentTimeMillis() : j, (0x10000 & i2) != 0 ? System.currentTimeMillis() : j2, null, null, null, (0x100000 & i2) != 0 ? EmptyList.INSTANCE : null, (i2 & 0x200000) != 0 ? "" : null, null);
    }

    /**
     * The bit with value 1 << n stands for the nth field in declaration order. When that bit is
     * set, the field is taken from the given session; when it is clear, the matching argument is
     * used. Example: i2 = ~4 (every bit set but 0x4) keeps every field except status, which
     * becomes enhancedSessionStatus. Likewise, clearing only 0x10000 swaps in j2 as updatedAt.
     */
    public static EnhancedScribeSession copy$default(EnhancedScribeSession enhancedScribeSession, EnhancedSessionStatus enhancedSessionStatus, String str2, List list, String str3, List list2, List list3, EnhancedEmLevel enhancedEmLevel, AudioMetadata audioMetadata, long j2, Long l2, Long l4, ArrayList list4, int i2) {
        String str6 = (i2 & 1) != 0 ? enhancedScribeSession.sessionId : null;
        SessionMetadata sessionMetadata2 = (i2 & 2) != 0 ? enhancedScribeSession.metadata : null;
        EnhancedSessionStatus enhancedSessionStatus2 = (i2 & 4) != 0 ? enhancedScribeSession.status : enhancedSessionStatus;
        String str7 = (i2 & 8) != 0 ? enhancedScribeSession.rawTranscription : str2;
        List list5 = (i2 & 16) != 0 ? enhancedScribeSession.segments : list;
        String str8 = (i2 & 32) != 0 ? enhancedScribeSession.formattedNote : str3;
        Map map2 = (i2 & 64) != 0 ? enhancedScribeSession.noteSections : null;
        List list6 = (i2 & 128) != 0 ? enhancedScribeSession.icdCodes : list2;
        List list7 = (i2 & 256) != 0 ? enhancedScribeSession.cptCodes : list3;
        EnhancedEmLevel enhancedEmLevel2 = (i2 & 512) != 0 ? enhancedScribeSession.emLevel : enhancedEmLevel;
        AudioMetadata audioMetadata2 = (i2 & 1024) != 0 ? enhancedScribeSession.audioMetadata : audioMetadata;
        boolean z3 = (i2 & 2048) != 0 ? enhancedScribeSession.isOffline : false;
        boolean z4 = (i2 & 4096) != 0 ? enhancedScribeSession.needsSync : false;
        int i3 = (i2 & 8192) != 0 ? enhancedScribeSession.syncAttempts : 0;
        Long l5 = (i2 & 16384) != 0 ? enhancedScribeSession.lastSyncAttempt : null;
        long j3 = (32768 & i2) != 0 ? enhancedScribeSession.createdAt : 0L;
        long j4 = (65536 & i2) != 0 ? enhancedScribeSession.updatedAt : j2;
        Long l6 = (131072 & i2) != 0 ? enhancedScribeSession.finalizedAt : l2;
        Long l7 = (262144 & i2) != 0 ? enhancedScribeSession.signedAt : null;
        Long l8 = (524288 & i2) != 0 ? enhancedScribeSession.exportedAt : l4;
        List list8 = (1048576 & i2) != 0 ? enhancedScribeSession.exports : list4;
        String str9 = (0x200000 & i2) != 0 ? enhancedScribeSession.providerNotes : null;
        // attestation, the twenty-third field, has no parameter, so its bit 0x400000 is tested
        // inline in the constructor call.
        return new EnhancedScribeSession(str6, sessionMetadata2, enhancedSessionStatus2, str7, list5, str8, map2, list6, list7, enhancedEmLevel2, audioMetadata2, z3, z4, i3, l5, j3, j4, l6, l7, l8, list8, str9, (i2 & 4194304) != 0 ? enhancedScribeSession.attestation : null);
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks fields in declaration order and returns false at the first mismatch.
        if (this == obj) return true;
        // instanceof also rejects null.
        if (!(obj instanceof EnhancedScribeSession)) return false;
        EnhancedScribeSession other = (EnhancedScribeSession) obj;
        // areEqual is null-safe. It is true when both sides are null or when equals holds.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, other.sessionId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.metadata, other.metadata)) return false;
        if (this.status != other.status) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rawTranscription, other.rawTranscription)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.segments, other.segments)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formattedNote, other.formattedNote)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.noteSections, other.noteSections)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icdCodes, other.icdCodes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cptCodes, other.cptCodes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.emLevel, other.emLevel)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.audioMetadata, other.audioMetadata)) return false;
        // Primitive fields compare with != directly. The nullable Long timestamps go through
        // areEqual, so null matches null.
        if (this.isOffline != other.isOffline) return false;
        if (this.needsSync != other.needsSync) return false;
        if (this.syncAttempts != other.syncAttempts) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.lastSyncAttempt, other.lastSyncAttempt)) return false;
        if (this.createdAt != other.createdAt) return false;
        if (this.updatedAt != other.updatedAt) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.finalizedAt, other.finalizedAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.signedAt, other.signedAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exportedAt, other.exportedAt)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exports, other.exports)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.providerNotes, other.providerNotes)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.attestation, other.attestation)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a 31 multiplier, in the same order equals compares them, so equal
        // sessions hash equal. sessionId, metadata, status, rawTranscription, segments,
        // formattedNote, noteSections, icdCodes, cptCodes, audioMetadata, exports and
        // providerNotes are hashed without a guard and must be non-null, or this throws
        // NullPointerException.
        int _hash = this.sessionId.hashCode() * 31;
        _hash = (this.metadata.hashCode() + _hash) * 31;
        _hash = (this.status.hashCode() + _hash) * 31;
        _hash = ((this.rawTranscription).hashCode() + (_hash)) * 31;
        _hash = ((this.segments).hashCode() + (_hash)) * 31;
        _hash = ((this.formattedNote).hashCode() + (_hash)) * 31;
        _hash = (this.noteSections.hashCode() + _hash) * 31;
        _hash = ((this.icdCodes).hashCode() + (_hash)) * 31;
        _hash = ((this.cptCodes).hashCode() + (_hash)) * 31;
        // Nullable fields add 0 when null. A null emLevel therefore hashes like one whose hashCode
        // is 0, though equals still tells them apart.
        _hash = (_hash + (this.emLevel == null ? 0 : this.emLevel.hashCode())) * 31;
        _hash = (this.audioMetadata.hashCode() + _hash) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        _hash = (Boolean.hashCode(this.isOffline) + (_hash)) * 31;
        _hash = (Boolean.hashCode(this.needsSync) + (_hash)) * 31;
        _hash = (Integer.hashCode(this.syncAttempts) + (_hash)) * 31;
        _hash = (_hash + (this.lastSyncAttempt == null ? 0 : this.lastSyncAttempt.hashCode())) * 31;
        _hash = (Long.hashCode(this.createdAt) + (_hash)) * 31;
        _hash = (Long.hashCode(this.updatedAt) + (_hash)) * 31;
        _hash = (_hash + (this.finalizedAt == null ? 0 : this.finalizedAt.hashCode())) * 31;
        _hash = (_hash + (this.signedAt == null ? 0 : this.signedAt.hashCode())) * 31;
        _hash = (_hash + (this.exportedAt == null ? 0 : this.exportedAt.hashCode())) * 31;
        _hash = ((this.exports).hashCode() + (_hash)) * 31;
        _hash = ((this.providerNotes).hashCode() + (_hash)) * 31;
        // The last field is added without a further multiply by 31.
        return _hash + (this.attestation == null ? 0 : this.attestation.hashCode());
    }

    @Override
    public final String toString() {
        // Prints sessionId under the label id. Every field, including the full transcript and note
        // text, goes into the string, so it can be long.
        StringBuilder sb = new StringBuilder("EnhancedScribeSession(id=");
        sb.append(this.sessionId).append(", metadata=").append(this.metadata);
        sb.append(", status=").append(this.status).append(", rawTranscription=").append(this.rawTranscription);
        sb.append(", segments=").append(this.segments).append(", formattedNote=").append(this.formattedNote);
        sb.append(", noteSections=").append(this.noteSections).append(", icdCodes=").append(this.icdCodes);
        sb.append(", cptCodes=").append(this.cptCodes).append(", emLevel=").append(this.emLevel);
        sb.append(", audioMetadata=").append(this.audioMetadata).append(", isOffline=").append(this.isOffline);
        sb.append(", needsSync=").append(this.needsSync).append(", syncAttempts=").append(this.syncAttempts);
        sb.append(", lastSyncAttempt=").append(this.lastSyncAttempt).append(", createdAt=").append(this.createdAt);
        sb.append(", updatedAt=").append(this.updatedAt).append(", finalizedAt=").append(this.finalizedAt);
        sb.append(", signedAt=").append(this.signedAt).append(", exportedAt=").append(this.exportedAt);
        sb.append(", exports=").append(this.exports).append(", providerNotes=").append(this.providerNotes);
        sb.append(", attestation=").append(this.attestation).append(")");
        return sb.toString();
    }
}
