/*
 * Immutable value holding a model's id, display name, description and AIMode. Equality, hash and
 * text form each cover all four fields, so two instances with the same field values are
 * interchangeable as map keys or list items.
 */
package com.torsario.parsai.ui;

import com.torsario.parsai.data.AIMode;

import kotlin.jvm.internal.Intrinsics;

public final class AIModelInfo {
    public final String id;
    public final String displayName;
    public final String description;
    public final AIMode mode;

    public AIModelInfo(String id, String displayName, String description, AIMode mode) {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AIModelInfo)) {
            return false;
        }
        
        AIModelInfo info = (AIModelInfo)other;
        // The three strings are compared with the null-tolerant Intrinsics.areEqual. The mode is
        // compared by reference with ==.
        return Intrinsics.areEqual(this.id, info.id) && Intrinsics.areEqual(this.displayName, info.displayName) && Intrinsics.areEqual(this.description, info.description) && this.mode == info.mode;
    }

    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int withDisplayName = ((this.displayName).hashCode() + idHash) * 31;
        int withDescription = ((this.description).hashCode() + withDisplayName) * 31;
        return withDescription + this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "AIModelInfo(id=" + this.id + ", displayName=" + this.displayName + ", description=" + this.description + ", mode=" + this.mode + ")";
    }
}
