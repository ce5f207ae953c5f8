/*
 * Immutable value pairing a language code with its display name and native name. Equality, hash
 * and text form use all three fields.
 */
package com.torsario.parsai.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageInfo {
    public final String code;
    public final String displayName;
    public final String nativeName;

    public LanguageInfo(String code, String displayName, String nativeName) {
        this.code = code;
        this.displayName = displayName;
        this.nativeName = nativeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageInfo)) {
            return false;
        }
        
        LanguageInfo info = (LanguageInfo)other;
        // Each of the three fields is compared with the null-tolerant Intrinsics.areEqual, so the
        // check is symmetric and stops at the first mismatch.
        return Intrinsics.areEqual(this.code, info.code) && Intrinsics.areEqual(this.displayName, info.displayName) && Intrinsics.areEqual(this.nativeName, info.nativeName);
    }

    @Override
    public final int hashCode() {
        int codeHash = this.code.hashCode() * 31;
        int withDisplayName = ((this.displayName).hashCode() + codeHash) * 31;
        return withDisplayName + this.nativeName.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LanguageInfo(code=").append(this.code).append(", displayName=").append(this.displayName)
                .append(", nativeName=").append(this.nativeName).append(")").toString();
    }
}
