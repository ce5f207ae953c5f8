/*
 * Immutable record of a message recipient: contact details, role, department, routing pool, and
 * on-call and availability flags. The constructor decodes a bit mask that forces selected optional
 * arguments to defaults. equals, hashCode and toString then walk every field in declaration order,
 * which keeps equal instances hash-equal.
 */
package com.torsario.parsai.inbox;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRecipient {
    public final java.lang.String recipientId;
    public final java.lang.String recipientName;
    public final java.lang.String email;
    public final com.torsario.parsai.inbox.ProviderRole role;
    public final java.lang.String department;
    /**
     * pool and role hold object references that equals compares by identity rather than through
     * areEqual.
     */
    public final com.torsario.parsai.inbox.RoutingPool pool;
    public final boolean isOnCall;
    public final boolean isAvailable;
    /**
     * photoUrl has no constructor argument and is stored as null.
     */
    public final java.lang.String photoUrl;
    
    /**
     * Each set bit of defaultsMask replaces the matching argument with its default value.
     */
    public MessageRecipient(java.lang.String recipientId, java.lang.String recipientName,
    java.lang.String email, com.torsario.parsai.inbox.ProviderRole role,
    java.lang.String department, com.torsario.parsai.inbox.RoutingPool pool,
    boolean isOnCall, boolean isAvailable, int defaultsMask) {
        super();
        // Only bits 4, 8, 0x10, 0x20, 0x40 and 0x80 are read, so recipientId and recipientName are
        // always taken as passed. Example: mask 0x24 (4 + 0x20) stores null for email and pool,
        // but keeps the passed role, department and both flags.
        java.lang.String emailValue = (defaultsMask & 4) != 0 ? null : email;
        com.torsario.parsai.inbox.ProviderRole roleValue = (defaultsMask & 8) != 0 ? null : role;
        java.lang.String departmentValue = (defaultsMask & 0x10) != 0 ? null : department;
        com.torsario.parsai.inbox.RoutingPool poolValue = (defaultsMask & 0x20) != 0 ? null : pool;
        // The boolean defaults differ: on-call falls back to false and availability to true. So
        // mask 0xC0 gives isOnCall false and isAvailable true whatever booleans were passed.
        boolean onCallValue = (defaultsMask & 0x40) != 0 ? false : isOnCall;
        boolean availableValue = (defaultsMask & 0x80) != 0 ? true : isAvailable;
        this.recipientId = recipientId;
        this.recipientName = recipientName;
        this.email = emailValue;
        this.role = roleValue;
        this.department = departmentValue;
        this.pool = poolValue;
        this.isOnCall = onCallValue;
        this.isAvailable = availableValue;
        this.photoUrl = null;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageRecipient)) {
            return false;
        }
        MessageRecipient that = (MessageRecipient) other;
        if (!Intrinsics.areEqual(recipientId, that.recipientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(recipientName, that.recipientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, that.email)) {
            return false;
        }
        // role and pool are compared with !=, that is by reference, while the string fields go
        // through null-safe areEqual.
        if (role != that.role) {
            return false;
        }
        if (!Intrinsics.areEqual(department, that.department)) {
            return false;
        }
        if (pool != that.pool) {
            return false;
        }
        if (isOnCall != that.isOnCall) {
            return false;
        }
        if (isAvailable != that.isAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(photoUrl, that.photoUrl)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // recipientId and recipientName must be non-null here or hashCode throws
        // NullPointerException. The other reference fields each contribute 0 when null.
        int result = recipientId.hashCode() * 31;
        result = (recipientName.hashCode() + result) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (role == null ? 0 : role.hashCode())) * 31;
        result = (result + (department == null ? 0 : department.hashCode())) * 31;
        result = (result + (pool == null ? 0 : pool.hashCode())) * 31;
        // Boolean.hashCode adds 1231 for true and 1237 for false. A recipient with the mask
        // defaults (isOnCall false, isAvailable true) therefore adds 1237 here and 1231 on the
        // next step.
        result = (Boolean.hashCode(isOnCall) + result) * 31;
        result = (Boolean.hashCode(isAvailable) + result) * 31;
        return result + (photoUrl != null ? photoUrl.hashCode() : 0);
    }
    
    /**
     * toString includes email and department verbatim, so the text it returns carries contact
     * details.
     */
    @java.lang.Override()
    public final java.lang.String toString() {
        return new java.lang.StringBuilder("MessageRecipient(id=")
                .append(recipientId).append(", name=").append(recipientName)
                .append(", email=").append(email).append(", role=").append(role).append(", department=")
                .append(department).append(", pool=").append(pool).append(", isOnCall=").append(isOnCall)
                .append(", isAvailable=").append(isAvailable).append(", photoUrl=").append(photoUrl).append(")").toString();
    }
}
