/*
 * Immutable session record that ties a user and their tokens to a device, with creation and
 * last-activity times and a biometric flag. copy$default builds a changed copy under a bit mask.
 * equals compares all eight fields and tolerates nulls. hashCode treats id, deviceId, deviceName
 * and createdAt as nullable but needs user, tokens and lastActiveAt to be non-null.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * <p>Session management
 */
public final /* data */ class Session2 {

    public final String id;

    public final AuthUserInfo user;

    public final AuthTokens tokens;

    public final String deviceId;

    public final String deviceName;

    public final Date createdAt;

    public final Date lastActiveAt;
    public final boolean biometricEnabled;

    public Session2(String id, AuthUserInfo user, AuthTokens tokens, String deviceId, String deviceName, Date createdAt, Date lastActiveAt, boolean biometricEnabled) {
        this.id = id;
        this.user = user;
        this.tokens = tokens;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.createdAt = createdAt;
        this.lastActiveAt = lastActiveAt;
        this.biometricEnabled = biometricEnabled;
    }

    /**
     * Each set bit keeps the session's value: 1 for id, 8 for deviceId, 16 for deviceName, 32 for
     * createdAt, 64 for lastActiveAt and 128 for biometricEnabled. For the first four fields a
     * clear bit yields null; for the last two it takes the argument. user and tokens always come
     * from session, and bits 2 and 4 are not read. For example, mask 57 (1 + 8 + 16 + 32) keeps
     * id, both device fields and createdAt, and takes both lastActiveAt and biometricEnabled from
     * the arguments.
     */
    public static Session2 copy$default(Session2 session, Date lastActiveAt, boolean biometricEnabled, int mask) {
        String id = (mask & 1) != 0 ? session.id : null;
        String deviceId = (mask & 8) != 0 ? session.deviceId : null;
        String deviceName = (mask & 16) != 0 ? session.deviceName : null;
        Date createdAt = (mask & 32) != 0 ? session.createdAt : null;
        if ((mask & 64) != 0) {
            lastActiveAt = session.lastActiveAt;
        }
        if ((mask & 128) != 0) {
            biometricEnabled = session.biometricEnabled;
        }
        // Throws NullPointerException for a null session before any copy is built, even when a
        // zero mask read none of its fields.
        session.getClass();
        return new Session2(id, session.user, session.tokens, deviceId, deviceName, createdAt, lastActiveAt, biometricEnabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Session2)) {
            return false;
        }
        Session2 session = (Session2) other;
        String otherId = session.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, session.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokens, session.tokens)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, session.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceName, session.deviceName)) {
            return false;
        }
        // Date equality compares instants, so two Date objects for the same millisecond match.
        if (!Intrinsics.areEqual(this.createdAt, session.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastActiveAt, session.lastActiveAt)) {
            return false;
        }
        return this.biometricEnabled == session.biometricEnabled;
    }

    @Override
    public final int hashCode() {
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (this.user.hashCode() + result) * 31;
        result = (this.tokens.hashCode() + result) * 31;
        result = ((this.deviceId == null ? 0 : this.deviceId.hashCode()) + result) * 31;
        result = ((this.deviceName == null ? 0 : this.deviceName.hashCode()) + result) * 31;
        result = ((this.createdAt == null ? 0 : this.createdAt.hashCode()) + result) * 31;
        result = (this.lastActiveAt.hashCode() + result) * 31;
        return Boolean.hashCode(this.biometricEnabled) + result;
    }

    @Override
    public final String toString() {
        // The text reads "Session" and not the class name.
        StringBuilder builder = new StringBuilder("Session(id=");
        builder.append(this.id);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", tokens=");
        builder.append(this.tokens);
        builder.append(", deviceId=");
        builder.append(this.deviceId);
        builder.append(", deviceName=");
        builder.append(this.deviceName);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", lastActiveAt=");
        builder.append(this.lastActiveAt);
        builder.append(", biometricEnabled=");
        builder.append(this.biometricEnabled);
        builder.append(")");
        return builder.toString();
    }
}
