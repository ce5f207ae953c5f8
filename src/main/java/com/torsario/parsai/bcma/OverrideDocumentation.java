/*
 * Records the details of an override: a reason, an optional free-text reason, who authorized it, a
 * password, an audit trail id and a timestamp. The timestamp comes from the clock when the object
 * is built. equals and hashCode include both the timestamp and the password, while toString hides
 * the password.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;


import java.time.LocalDateTime;

public final class OverrideDocumentation {
    

       public final OverrideReason reason;
       public final String customReason;
       public final String authorizedBy;
       /**
        * Stored as given. equals and hashCode use its real value, so two records that differ only
        * in password are unequal.
        */
       public final String password;
       public final LocalDateTime timestamp;
       public final String auditTrailId;

    /**
     * There is no timestamp parameter, so two records built from the same arguments at different
     * moments differ in timestamp and are unequal.
     */
    public OverrideDocumentation(OverrideReason reason, String customReason, String authorizedBy, String password, String auditTrailId) {
        LocalDateTime timestamp = LocalDateTime.now();
        this.reason = reason;
        this.customReason = customReason;
        this.authorizedBy = authorizedBy;
        this.password = password;
        this.timestamp = timestamp;
        this.auditTrailId = auditTrailId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverrideDocumentation)) {
            return false;
        }
        OverrideDocumentation other = (OverrideDocumentation) o;
        if (this.reason != other.reason) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customReason, other.customReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorizedBy, other.authorizedBy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.auditTrailId, other.auditTrailId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // reason, authorizedBy, password, timestamp and auditTrailId are dereferenced directly and
        // must be non-null; only customReason may be null.
        int result = this.reason.hashCode() * 31;
        result = (result + (this.customReason == null ? 0 : this.customReason.hashCode())) * 31;
        result = (this.authorizedBy.hashCode() + result) * 31;
        result = (this.password.hashCode() + result) * 31;
        result = (this.timestamp.hashCode() + result) * 31;
        return this.auditTrailId.hashCode() + result;
    }

    // The password is masked so it never shows up in string output
    @Override
    public final String toString() {
        // The mask is the fixed text **** whatever the password's length, and even when it is
        // empty.
        return new StringBuilder("OverrideDocumentation(reason=").append(this.reason)
                .append(", customReason=").append(this.customReason).append(", authorizedBy=").append(this.authorizedBy)
                .append(", password=").append("****").append(", timestamp=").append(this.timestamp)
                .append(", auditTrailId=").append(this.auditTrailId).append(")").toString();
    }
}
