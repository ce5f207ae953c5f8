/*
 * Immutable value holder for one message participant, built from an id, a name and a role.
 * isPatient starts false and photoUrl starts null. equals and hashCode both cover all five fields,
 * so two instances built from equal arguments are equal and hash alike. toString prints every
 * field under short labels such as id= and name=.
 */
package com.torsario.parsai.inbox;

import kotlin.jvm.internal.Intrinsics;

public final class MessageParticipant {
    public final java.lang.String participantId;
    public final java.lang.String participantName;
    public final java.lang.String participantRole;
    public final boolean isPatient;
    public final java.lang.String photoUrl;
    
    public MessageParticipant(java.lang.String participantId, java.lang.String participantName,
    java.lang.String participantRole) {
        super();
        this.participantId = participantId;
        this.participantName = participantName;
        this.participantRole = participantRole;
        // No argument sets isPatient or photoUrl, so every instance built by this constructor is a
        // non-patient with no photo URL.
        this.isPatient = false;
        this.photoUrl = null;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageParticipant)) {
            return false;
        }
        MessageParticipant that = (MessageParticipant) other;
        // Intrinsics.areEqual is null-safe: two nulls match, and a null never matches a non-null
        // value.
        if (!Intrinsics.areEqual(participantId, that.participantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(participantName, that.participantName)) {
            return false;
        }
        if (!Intrinsics.areEqual(participantRole, that.participantRole)) {
            return false;
        }
        if (isPatient != that.isPatient) {
            return false;
        }
        if (!Intrinsics.areEqual(photoUrl, that.photoUrl)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // participantId and participantName are dereferenced without a null check, so hashCode
        // throws NullPointerException if either is null, although equals accepts them. Each step
        // multiplies the running value by 31 before the next field is added.
        int result = participantId.hashCode() * 31;
        result = (participantName.hashCode() + result) * 31;
        // participantRole and, below, photoUrl add 0 when null, so a null role hashes like a role
        // whose hashCode is 0.
        result = (result + (participantRole == null ? 0 : participantRole.hashCode())) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so for instances from this
        // constructor this step adds 1237.
        result = (Boolean.hashCode(isPatient) + result) * 31;
        return result + (photoUrl != null ? photoUrl.hashCode() : 0);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new java.lang.StringBuilder("MessageParticipant(id=")
                .append(participantId).append(", name=").append(participantName)
                .append(", role=").append(participantRole).append(", isPatient=").append(isPatient)
                .append(", photoUrl=").append(photoUrl).append(")").toString();
    }
}
