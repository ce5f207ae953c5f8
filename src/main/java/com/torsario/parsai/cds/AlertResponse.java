/*
 * Records one provider's response to an alert as an immutable value. The flag-driven constructor
 * decides, for respondedAt, overrideReason, overrideComment and documentationNote, whether the
 * argument or a default is stored. equals, hashCode and toString all cover the same seven fields
 * in declaration order.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;


public final class AlertResponse {
    public final String alertId;
    public final AlertAction action;
    public final String respondedBy;              // شناسه ارائه‌دهنده پاسخ‌دهنده
    public final LocalDateTime respondedAt;       // زمان پاسخ
    public final OverrideReason overrideReason;   // دلیل نادیده گرفتن
    public final String overrideComment;          // توضیح
    public final String documentationNote;        // یادداشت مستندسازی

    // هر بیت از defaults مقدار پیش‌فرض فیلد متناظر را انتخاب می‌کند
    public AlertResponse(String alertId, AlertAction action, String respondedBy, OverrideReason overrideReason,
            String overrideComment, String documentationNote, int defaults) {
        // Bit 8 stamps respondedAt with now; otherwise it stays null.
        LocalDateTime time = (defaults & 8) != 0 ? LocalDateTime.now() : null;
        // Example: defaults = 0x78 sets bits 0x8, 0x10, 0x20 and 0x40, so respondedAt becomes now
        // and overrideReason, overrideComment and documentationNote are stored as null whatever
        // was passed. defaults = 0 stores respondedAt as null and keeps the three arguments.
        OverrideReason reason = (defaults & 0x10) != 0 ? null : overrideReason;
        String comment = (defaults & 0x20) != 0 ? null : overrideComment;
        String note = (defaults & 0x40) != 0 ? null : documentationNote;
        this.alertId = alertId;
        this.action = action;
        this.respondedBy = respondedBy;
        // The parameter list has no respondedAt, so callers control it only through bit 0x8.
        respondedAt = time;
        this.overrideReason = reason;
        this.overrideComment = comment;
        this.documentationNote = note;
    }

    @Override
    public final boolean equals(Object o) {
        // Stops at the first differing field. action and overrideReason are compared by reference
        // with !=, and the rest with the null-safe Intrinsics.areEqual. As a result, two responses
        // stamped through bit 0x8 at different moments differ in respondedAt.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertResponse)) {
            return false;
        }
        AlertResponse other = (AlertResponse) o;
        if (!Intrinsics.areEqual(alertId, other.alertId)) {
            return false;
        }
        if (action != other.action) {
            return false;
        }
        if (!Intrinsics.areEqual(respondedBy, other.respondedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(respondedAt, other.respondedAt)) {
            return false;
        }
        if (overrideReason != other.overrideReason) {
            return false;
        }
        if (!Intrinsics.areEqual(overrideComment, other.overrideComment)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentationNote, other.documentationNote)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // alertId, action and respondedBy must be non-null; respondedAt and the last three fields are
        // null-guarded.
        int result = alertId.hashCode() * 31;
        result = (action.hashCode() + result) * 31;
        result = (respondedBy.hashCode() + result) * 31;
        result = ((respondedAt == null ? 0 : respondedAt.hashCode()) + result) * 31;
        result = (result + (overrideReason == null ? 0 : overrideReason.hashCode())) * 31;
        result = (result + (overrideComment == null ? 0 : overrideComment.hashCode())) * 31;
        return result + (documentationNote != null ? documentationNote.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes each null field as the text null.
        return new StringBuilder("AlertResponse(alertId=").append(alertId)
                .append(", action=").append(action).append(", respondedBy=").append(respondedBy)
                .append(", respondedAt=").append(respondedAt).append(", overrideReason=").append(overrideReason)
                .append(", overrideComment=").append(overrideComment).append(", documentationNote=").append(documentationNote).append(")").toString();
    }
}
