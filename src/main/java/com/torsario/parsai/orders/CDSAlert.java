/*
 * Immutable alert record holding an id, a CDSAlertType and CDSAlertSeverity, display text, an
 * optional recommendation and override reason, acknowledgement details and a references list. The
 * five-argument constructor builds an unacknowledged alert with a random id, while the full
 * constructor stores every value as given. equals, hashCode and toString cover every field in
 * declaration order.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

public final class CDSAlert {
    public final String alertId;
    public final CDSAlertType type;
    public final CDSAlertSeverity severity;
    public final String title;
    public final String message;
    public final String recommendation;
    public final String overrideReason;
    public final boolean acknowledged;
    /**
     * For any alert built by the five-argument constructor, acknowledgedAt and acknowledgedBy are
     * null and acknowledged is false.
     */
    public final Instant acknowledgedAt;
    public final String acknowledgedBy;
    /**
     * Raw List; the five-argument constructor supplies the shared Kotlin EmptyList singleton.
     */
    public final List references;

    public CDSAlert(CDSAlertType alertType, CDSAlertSeverity severity, String str, String str2, String str3) {
        // Each call draws a new random UUID string, so two alerts built from identical arguments
        // still differ in alertId and compare unequal.
        this(UUID.randomUUID().toString(), alertType, severity, str, str2, str3, null, false, null, null, EmptyList.INSTANCE);
    }

    /**
     * Stores each argument by reference, including the list, with no null checks.
     */
    public CDSAlert(String str, CDSAlertType cDSAlertType, CDSAlertSeverity cDSAlertSeverity, String str2, String str3, String str4, String str5, boolean z, Instant instant, String str6, List list) {
        this.alertId = str;
        this.type = cDSAlertType;
        this.severity = cDSAlertSeverity;
        this.title = str2;
        this.message = str3;
        this.recommendation = str4;
        this.overrideReason = str5;
        this.acknowledged = z;
        this.acknowledgedAt = instant;
        this.acknowledgedBy = str6;
        this.references = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CDSAlert)) {
            return false;
        }

        CDSAlert other = (CDSAlert) obj;

        // Intrinsics.areEqual is null-tolerant, so equals itself accepts null in any reference
        // field.
        if (!Intrinsics.areEqual(this.alertId, other.alertId)) {
            return false;
        }
        // Enum fields are compared by identity, which is exact for enum constants.
        if (this.type != other.type) {
            return false;
        }
        if (this.severity != other.severity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendation, other.recommendation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overrideReason, other.overrideReason)) {
            return false;
        }
        if (this.acknowledged != other.acknowledged) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acknowledgedAt, other.acknowledgedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acknowledgedBy, other.acknowledgedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.references, other.references)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences type, alertId, severity, title, message and references
        // without null checks, so those must be non-null or hashing throws NullPointerException;
        // the four optional fields add 0 when null.
        int hashCode = this.type.hashCode();
        int hashCode2 = this.alertId.hashCode();
        int hashCode3 = this.severity.hashCode();
        // Folds alertId, type, severity, title and message with multiplier 31 before the optional
        // fields are added, in the same order that equals checks them.
        int h = (this.message.hashCode() + (this.title.hashCode() + (hashCode3 + (((hashCode2 * 31) + hashCode) * 31)) * 31) * 31) * 31;
        String recommendation = this.recommendation;
        int i3 = (h + (recommendation == null ? 0 : recommendation.hashCode())) * 31;
        String overrideReason = this.overrideReason;
        int i4 = (i3 + (overrideReason == null ? 0 : overrideReason.hashCode())) * 31;
        int j = (Boolean.hashCode(this.acknowledged) + i4) * 31;
        Instant instant = this.acknowledgedAt;
        int hashCode4 = instant == null ? 0 : instant.hashCode();
        String str = this.acknowledgedBy;
        return this.references.hashCode() + ((((j + hashCode4) * 31) + (str != null ? str.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // alertId is labelled "id=" here, not "alertId=".
        StringBuilder sb = new StringBuilder("CDSAlert(id=");
        sb.append(this.alertId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", severity=");
        sb.append(this.severity);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", recommendation=");
        sb.append(this.recommendation);
        sb.append(", overrideReason=");
        sb.append(this.overrideReason);
        sb.append(", acknowledged=");
        sb.append(this.acknowledged);
        sb.append(", acknowledgedAt=");
        sb.append(this.acknowledgedAt);
        sb.append(", acknowledgedBy=");
        sb.append(this.acknowledgedBy);
        sb.append(", references=");
        sb.append(this.references);
        sb.append(")");
        return sb.toString();
    }
}
