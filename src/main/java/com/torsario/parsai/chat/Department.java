/*
 * Describes one department as an immutable value of id, name, abbreviation, member count and
 * on-call count, compared, hashed and printed over all five fields.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;


public final class Department {

    public final String departmentId;

    public final String name;

    public final String abbreviation;

    public final int memberCount;

    public final int onCallCount;

    /**
     * The id parameter fills departmentId, and toString prints it under the label id.
     */
    public Department(String id, String name, String abbreviation, int memberCount, int onCallCount) {
        this.departmentId = id;
        this.name = name;
        this.abbreviation = abbreviation;
        this.memberCount = memberCount;
        this.onCallCount = onCallCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Department)) {
            return false;
        }
        Department department = (Department) object;
        if (!Intrinsics.areEqual(this.departmentId, department.departmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, department.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abbreviation, department.abbreviation)) {
            return false;
        }
        if (this.memberCount != department.memberCount) {
            return false;
        }
        // Counts are compared exactly, so two departments that differ only in onCallCount are
        // unequal.
        return this.onCallCount == department.onCallCount;
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in equals order with multiplier 31; id, name and abbreviation are
        // dereferenced, so each must be non-null when hashed.
        int result = this.departmentId.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (this.abbreviation.hashCode() + result) * 31;
        result = (Integer.hashCode(this.memberCount) + result) * 31;
        return Integer.hashCode(this.onCallCount) + result;
    }

    @Override

    public final String toString() {
        StringBuilder sb = new StringBuilder("Department(id=");
        sb.append(this.departmentId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", abbreviation=");
        sb.append(this.abbreviation);
        sb.append(", memberCount=");
        sb.append(this.memberCount);
        sb.append(", onCallCount=");

        return sb.append(this.onCallCount).append(")").toString();
    }
}
