/*
 * Holds one mail attachment's metadata as an immutable value. The constructor fills chosen fields
 * with defaults from a bit mask. equals, hashCode and toString each walk the same seven fields in
 * the same order, so two attachments are equal exactly when every field matches.
 */
package com.torsario.parsai.pmail;


import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class Attachment2 {
    /**
     * When bit 0x1 was set, this is a fresh random UUID string for each instance, so two
     * attachments built that way will not in practice compare equal even if every other field
     * matches.
     */
    public final String id;
    public final String name;
    public final String mimeType;
    public final long size;
    public final String uri;
    public final boolean isScribeNote;
    public final String scribeSessionId;

    // Bits set in defaultsMask select the default value of the corresponding property.
    public Attachment2(String name, String mimeType, long size, String uri, boolean isScribeNote, String scribeSessionId, int defaultsMask) {
        // Without bit 0x1 the id is null. hashCode treats a null id as zero.
        String newId = (defaultsMask & 1) != 0 ? UUID.randomUUID().toString() : null;
        // Bit 0x20 forces isScribeNote to false and bit 0x40 forces scribeSessionId to null. Bits
        // other than 0x1, 0x20 and 0x40 are ignored. For example, a mask of 0x61 gives a random
        // id, false and null whatever was passed, while name, mimeType, size and uri are always
        // taken from the arguments.
        boolean newIsScribeNote = (defaultsMask & 0x20) != 0 ? false : isScribeNote;
        String newScribeSessionId = (defaultsMask & 0x40) != 0 ? null : scribeSessionId;
        this.id = newId;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
        this.uri = uri;
        this.isScribeNote = newIsScribeNote;
        this.scribeSessionId = newScribeSessionId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Attachment2)) return false;
        Attachment2 other = (Attachment2) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two attachments whose ids are both
        // null can still match on the remaining fields.
        if (!Intrinsics.areEqual(id, other.id)) return false;
        if (!Intrinsics.areEqual(name, other.name)) return false;
        if (!Intrinsics.areEqual(mimeType, other.mimeType)) return false;
        if (size != other.size) return false;
        if (!Intrinsics.areEqual(uri, other.uri)) return false;
        if (isScribeNote != other.isScribeNote) return false;
        if (!Intrinsics.areEqual(scribeSessionId, other.scribeSessionId)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // Each step adds one field's hash and multiplies by 31. scribeSessionId may also be null
        // and counts as 0, but name, mimeType and uri are called directly, so hashing expects them
        // to be non-null.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (name.hashCode() + result) * 31;
        result = (mimeType.hashCode() + result) * 31;
        result = (Long.hashCode(size) + result) * 31;
        result = (uri.hashCode() + result) * 31;
        result = (Boolean.hashCode(isScribeNote) + result) * 31;
        return result + (scribeSessionId == null ? 0 : scribeSessionId.hashCode());
    }

    @Override
    public String toString() {
        // The label reads MailAttachment rather than the class name, so logged values show that
        // prefix.
        return new StringBuilder("MailAttachment(id=").append(id).append(", name=").append(name)
                .append(", mimeType=").append(mimeType).append(", size=").append(size).append(", uri=").append(uri)
                .append(", isScribeNote=").append(isScribeNote).append(", scribeSessionId=").append(scribeSessionId).append(")").toString();
    }
}
