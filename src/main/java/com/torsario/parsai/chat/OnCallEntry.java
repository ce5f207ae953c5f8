/*
 * Immutable on-call schedule row for one user: the covering person, their role, specialty and
 * department, the shift bounds as epoch milliseconds, and an availability status. The constructor
 * applies defaults chosen by a bit mask, and formatTimeRange renders the shift for display.
 * equals, hashCode and toString give value semantics over all thirteen fields.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OnCallEntry {
    public final String id;
    public final String userId;
    public final String displayName;
    public final String role;
    public final String specialty;
    public final String department;
    public final long startTime;
    public final long endTime;
    public final String phoneNumber;
    public final String pagerNumber;
    public final UserStatus status;
    public final String backupUserId;
    public final String backupName;

    /**
     * Only bits 0x400 and 0x1000 of defaultsMask are read. For example, 0x1400 forces status to
     * UserStatus.ONLINE and backupName to null whatever was passed, while 0 keeps both arguments.
     * phoneNumber, pagerNumber and backupUserId have no parameter, so they are always null on
     * objects built here.
     */
    public OnCallEntry(String id, String userId, String displayName, String role, String specialty, String department, long startTime, long endTime, UserStatus status, String backupName, int defaultsMask) {
        // set bits in defaultsMask replace the given argument with its default value
        UserStatus userStatus = (defaultsMask & 0x400) != 0 ? UserStatus.ONLINE : status;
        String backup = (defaultsMask & 0x1000) != 0 ? null : backupName;
        this.id = id;
        this.userId = userId;
        this.displayName = displayName;
        this.role = role;
        this.specialty = specialty;
        this.department = department;
        this.startTime = startTime;
        this.endTime = endTime;
        this.phoneNumber = null;
        this.pagerNumber = null;
        this.status = userStatus;
        this.backupUserId = null;
        this.backupName = backup;
    }

    /**
     * Formats both ends as 12-hour times with an AM/PM marker, in US locale and the JVM's default
     * time zone. With a UTC default, startTime 0 and endTime 3600000 give "12:00 AM - 1:00 AM". No
     * date is shown, so an overnight shift reads like "8:00 PM - 8:00 AM".
     */
    public final String formatTimeRange() {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between callers.
        DateFormat formatter = new SimpleDateFormat("h:mm a", Locale.US);
        String start = formatter.format(new Date(this.startTime));
        String end = formatter.format(new Date(this.endTime));
        return start + " - " + end;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnCallEntry)) {
            return false;
        }
        OnCallEntry onCallEntry = (OnCallEntry) object;
        if (!Intrinsics.areEqual(this.id, onCallEntry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, onCallEntry.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, onCallEntry.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, onCallEntry.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialty, onCallEntry.specialty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.department, onCallEntry.department)) {
            return false;
        }
        if (this.startTime != onCallEntry.startTime) {
            return false;
        }
        if (this.endTime != onCallEntry.endTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, onCallEntry.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pagerNumber, onCallEntry.pagerNumber)) {
            return false;
        }
        // Enum status is compared by reference, which is exact for enum constants.
        if (this.status != onCallEntry.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backupUserId, onCallEntry.backupUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backupName, onCallEntry.backupName)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field in declaration order with the multiplier 31. The four nullable strings add
     * 0 when null. id, userId, displayName, role, specialty, department and status must be
     * non-null or this throws. Long.hashCode XORs the high and low 32 bits of each time.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        result = (this.userId.hashCode() + result) * 31;
        result = (this.displayName.hashCode() + result) * 31;
        result = (this.role.hashCode() + result) * 31;
        result = (this.specialty.hashCode() + result) * 31;
        result = (this.department.hashCode() + result) * 31;
        result = (Long.hashCode(this.startTime) + result) * 31;
        result = (Long.hashCode(this.endTime) + result) * 31;
        String string = this.phoneNumber;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        String string2 = this.pagerNumber;
        result = (result + (string2 == null ? 0 : string2.hashCode())) * 31;
        result = (this.status.hashCode() + result) * 31;
        String string3 = this.backupUserId;
        result = (result + (string3 == null ? 0 : string3.hashCode())) * 31;
        String string4 = this.backupName;
        return result + (string4 != null ? string4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("OnCallEntry(id=").append(this.id).append(", userId=").append(this.userId)
                .append(", displayName=").append(this.displayName).append(", role=").append(this.role).append(", specialty=").append(this.specialty)
                .append(", department=").append(this.department).append(", startTime=").append(this.startTime).append(", endTime=").append(this.endTime)
                .append(", phoneNumber=").append(this.phoneNumber).append(", pagerNumber=").append(this.pagerNumber).append(", status=").append(this.status)
                .append(", backupUserId=").append(this.backupUserId).append(", backupName=");
        return append.append(this.backupName).append(")").toString();
    }
}
