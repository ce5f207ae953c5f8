/*
 * Holds one decision-support alert as an immutable value in thirteen public final fields. Only the
 * full constructor sets these fields, and the flag-driven constructor and copy both delegate to
 * it. The flag-driven constructor swaps chosen arguments for defaults before delegating. copy
 * rebuilds an alert with only expiresAt replaced. equals, hashCode and toString also account for a
 * context value that has no field, so two alerts match exactly when their thirteen stored fields
 * match.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.EmptyList;

/**
 * Alert (هشدار CDS)
 *
 * نکات طراحی:
 * - id: پیش‌فرض UUID جدید.
 * - createdAt: پیش‌فرض الان (LocalDateTime.now()).
 * - expiresAt: پیش‌فرض null.
 * - references: پیش‌فرض لیست خالی.
 * - metadata: پیش‌فرض Map خالی.
 * - patientId/patientName اختیاری هستند؛ context همیشه null است.
 */
public final class Alert {
    public final String id;
    public final AlertType type;
    public final AlertSeverity severity;
    public final String title;
    public final String message;
    public final String patientId;
    public final String patientName;
    public final String recommendation;
    public final List actions;
    public final List references;
    public final LocalDateTime createdAt;
    public final LocalDateTime expiresAt;
    public final Map metadata;

    /**
     * Stores every argument as given, with no null checks or copying, so the caller's lists and
     * map are shared with this alert. hashCode later requires every field except patientId,
     * patientName and expiresAt to be non-null.
     */
    public Alert(String id, AlertType type, AlertSeverity severity, String title, String message, String patientId,
            String patientName, String recommendation, List actions, List references, LocalDateTime createdAt,
            LocalDateTime expiresAt, Map metadata) {
        this.id = id;
        this.type = type;
        this.severity = severity;
        this.title = title;
        this.message = message;
        this.patientId = patientId;
        this.patientName = patientName;
        this.recommendation = recommendation;
        this.actions = actions;
        this.references = references;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.metadata = metadata;
    }

    // هر بیت از defaults مقدار پیش‌فرض فیلد متناظر را انتخاب می‌کند
    public Alert(AlertType type, AlertSeverity severity, String title, String message, String patientId,
            String patientName, String recommendation, List actions, List references, Map metadata, int defaults) {
        // Bit meanings: 0x1 gives a new UUID id, 0x20 a null patientId, 0x40 a null patientName,
        // 0x200 empty references, 0x400 a createdAt of now and 0x2000 empty metadata; expiresAt is
        // null whatever the flags. Example: defaults = 0x601 sets 0x1, 0x200 and 0x400, giving a
        // random id, empty references and createdAt of now, with the patient fields and metadata
        // taken from the arguments. With 0x1 or 0x400 clear, id or createdAt is passed on as null.
        this((defaults & 1) != 0 ? UUID.randomUUID().toString() : null, type, severity, title, message,
                (defaults & 0x20) != 0 ? null : patientId, (defaults & 0x40) != 0 ? null : patientName,
                recommendation, actions, (defaults & 0x200) != 0 ? EmptyList.INSTANCE : references,
                (defaults & 0x400) != 0 ? LocalDateTime.now() : null, null,
                (defaults & 0x2000) != 0 ? kotlin.collections.MapsKt.emptyMap() : metadata);
    }

    /**
     * کپی هشدار با زمان انقضای جدید.
     */
    public static Alert copy(Alert alert, LocalDateTime expiresAt) {
        // Reads every field except expiresAt from the source alert and passes the same list and
        // map references on, so the copy shares actions, references and metadata with the
        // original. Only expiresAt takes the new value, which may be null.
        String id = alert.id;
        AlertType type = alert.type;
        AlertSeverity severity = alert.severity;
        String title = alert.title;
        String message = alert.message;
        String patientId = alert.patientId;
        String patientName = alert.patientName;
        String recommendation = alert.recommendation;
        List actions = alert.actions;
        List references = alert.references;
        LocalDateTime createdAt = alert.createdAt;
        Map metadata = alert.metadata;
        return new Alert(id, type, severity, title, message, patientId, patientName, recommendation, actions,
                references, createdAt, expiresAt, metadata);
    }

    @Override
    public final boolean equals(Object o) {
        // Compares field by field in declaration order and returns false at the first mismatch.
        // Intrinsics.areEqual treats two nulls as equal, while type and severity are compared by
        // reference with !=.
        if (this == o) {
            return true;
        }
        if (!(o instanceof Alert)) {
            return false;
        }
        Alert other = (Alert) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (severity != other.severity) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientId, other.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientName, other.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(recommendation, other.recommendation)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, other.actions)) {
            return false;
        }
        if (!Intrinsics.areEqual(references, other.references)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiresAt, other.expiresAt)) {
            return false;
        }
        // context در هر دو طرف null است
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, other.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into result as (hash + result) * 31, in the same order as equals. id,
        // type, severity, title, message, recommendation, actions, references, createdAt and
        // metadata are dereferenced without a null check, so a null in any of them throws
        // NullPointerException.
        int result = id.hashCode() * 31;
        result = (type.hashCode() + result) * 31;
        result = (severity.hashCode() + result) * 31;
        result = (title.hashCode() + result) * 31;
        result = (message.hashCode() + result) * 31;
        result = (result + (patientId == null ? 0 : patientId.hashCode())) * 31;
        result = (result + (patientName == null ? 0 : patientName.hashCode())) * 31;
        result = (recommendation.hashCode() + result) * 31;
        result = (actions.hashCode() + result) * 31;
        result = (references.hashCode() + result) * 31;
        result = (createdAt.hashCode() + result) * 31;
        // صفر سهم context است
        result = ((result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31 + 0) * 31;
        return metadata.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all thirteen stored fields in declaration order plus a fixed context=null entry;
        // string concatenation prints null fields as the text null.
        return "Alert(id=" + id + ", type=" + type + ", severity=" + severity + ", title=" + title + ", message="
                + message + ", patientId=" + patientId + ", patientName=" + patientName + ", recommendation="
                + recommendation + ", actions=" + actions + ", references=" + references + ", createdAt=" + createdAt
                + ", expiresAt=" + expiresAt + ", context=" + null + ", metadata=" + metadata + ")";
    }
}
