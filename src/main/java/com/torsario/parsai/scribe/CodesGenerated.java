/*
 * Value extending ScribeBase that carries generated ICD and CPT code lists, compared and hashed by
 * both lists.
 */
package com.torsario.parsai.scribe;

import java.util.List;

public final class CodesGenerated extends ScribeBase {
    public final List<IcdCode> icdCodes;
    public final List<CptCode> cptCodes;

    public CodesGenerated(List<IcdCode> icdCodes, List<CptCode> cptCodes) {
        this.icdCodes = icdCodes;
        this.cptCodes = cptCodes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CodesGenerated)) return false;

        CodesGenerated otherObj = (CodesGenerated) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(icdCodes, otherObj.icdCodes)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(cptCodes, otherObj.cptCodes);
    }

    @Override
    public int hashCode() {
        // Both lists must be non-null to hash; the result is 31 times the ICD hash plus the CPT
        // hash, matching the two fields equals compares.
        int result = icdCodes.hashCode();
        result = 31 * result + cptCodes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CodesGenerated(icd=" + icdCodes + ", cpt=" + cptCodes + ")";
    }
}
