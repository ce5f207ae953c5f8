package com.torsario.parsai.scribe;

import androidx.compose.animation.a;

public final class ExportResult {

    public final boolean success;
    public final String format;
    public final String url;
    public final String filePath;
    public final String message;
    public final long exportedAt;
    public final String documentId;
    public final String fhirResourceId;

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public ExportResult(String format, String url, String message, String documentId, String fhirResourceId, int defaultsMask) {
        super();
        long exportedAt = (defaultsMask & 32) != 0 ? System.currentTimeMillis() : 0L;
        this.success = true;
        this.format = format;
        this.url = (defaultsMask & 4) != 0 ? null : url;
        this.filePath = null;
        this.message = (defaultsMask & 16) != 0 ? "" : message;
        this.exportedAt = exportedAt;
        this.documentId = (defaultsMask & 64) != 0 ? null : documentId;
        this.fhirResourceId = (defaultsMask & 128) != 0 ? null : fhirResourceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExportResult)) return false;
        ExportResult other = (ExportResult) obj;
        if (this.success != other.success) return false;
        if (!lang.Equality.areEqual(this.format, other.format)) return false;
        if (!lang.Equality.areEqual(this.url, other.url)) return false;
        if (!lang.Equality.areEqual(this.filePath, other.filePath)) return false;
        if (!lang.Equality.areEqual(this.message, other.message)) return false;
        if (this.exportedAt != other.exportedAt) return false;
        if (!lang.Equality.areEqual(this.documentId, other.documentId)) return false;
        if (!lang.Equality.areEqual(this.fhirResourceId, other.fhirResourceId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int _hash = Boolean.hashCode(this.success) * 31;
        _hash = a.h(this.format, _hash, 31);
        _hash = (_hash + (this.url == null ? 0 : this.url.hashCode())) * 31;
        _hash = (_hash + (this.filePath == null ? 0 : this.filePath.hashCode())) * 31;
        // message is folded in before exportedAt, the same order as the fields.
        _hash = androidx.compose.runtime.changelist.a.b(this.exportedAt, a.h(this.message, _hash, 31), 31);
        _hash = (_hash + (this.documentId == null ? 0 : this.documentId.hashCode())) * 31;
        return _hash + (this.fhirResourceId == null ? 0 : this.fhirResourceId.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExportResult(success=");
        sb.append(this.success).append(", format=").append(this.format).append(", url=");
        sb.append(this.url).append(", filePath=").append(this.filePath).append(", message=");
        sb.append(this.message).append(", exportedAt=").append(this.exportedAt).append(", documentId=");
        sb.append(this.documentId).append(", fhirResourceId=").append(this.fhirResourceId).append(")");
        return sb.toString();
    }
}
