/*
 * Chat event recording that a user moved to a new UserStatus. Equality compares the user id by
 * value and the status by enum identity.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class UserStatusChange extends ChatEvent {
    public final String userId;
    public final UserStatus status;

    public UserStatusChange(String userId, UserStatus status) {
        this.userId = userId;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserStatusChange)) {
            return false;
        }
        UserStatusChange userStatusChange = (UserStatusChange)other;
        if (!Intrinsics.areEqual(this.userId, userStatusChange.userId)) {
            return false;
        }
        if (this.status != userStatusChange.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 31*userId.hashCode() + status.hashCode(). Enum hashes are identity hashes, so
        // the number is stable only within one JVM run. Both fields must be non-null here.
        int n = this.userId.hashCode() * 31;
        return this.status.hashCode() + n;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("UserStatusChange(userId=");
        append.append(this.userId).append(", status=").append(this.status).append(")");
        return append.toString();
    }
}
