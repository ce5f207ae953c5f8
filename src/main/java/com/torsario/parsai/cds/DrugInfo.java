/*
 * Immutable description of a drug keyed by rxcui and name, with optional generic name, brand name,
 * class and ndfrtId. Its only constructor takes a bit mask that can blank out genericName and
 * drugClass, and it always leaves brandName and ndfrtId null. equals, hashCode and toString cover
 * all six fields.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Drug information
 */
public final class DrugInfo {
    public final String rxcui;

    public final String name;

    public final String genericName;

    public final String brandName;

    public final String drugClass;

    public final String ndfrtId;

    // Bit 4 of defaultsMask drops genericName, bit 0x10 drops drugClass
    public DrugInfo(String rxcui, String name, String genericName, String drugClass, int defaultsMask) {
        // Example: mask 0x14 sets both tested bits, so genericName and drugClass become null
        // whatever was passed; mask 4 clears only genericName; mask 0 keeps both. Other bits are
        // ignored.
        String resolvedGenericName = (defaultsMask & 4) != 0 ? null : genericName;
        String resolvedDrugClass = (defaultsMask & 0x10) != 0 ? null : drugClass;
        this.rxcui = rxcui;
        this.name = name;
        this.genericName = resolvedGenericName;
        // No constructor parameter feeds brandName or ndfrtId, so every instance has both null.
        this.brandName = null;
        this.drugClass = resolvedDrugClass;
        this.ndfrtId = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrugInfo)) {
            return false;
        }
        DrugInfo other = (DrugInfo) o;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and otherwise it defers to
        // equals.
        if (!Intrinsics.areEqual(rxcui, other.rxcui)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(genericName, other.genericName)) {
            return false;
        }
        if (!Intrinsics.areEqual(brandName, other.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(drugClass, other.drugClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(ndfrtId, other.ndfrtId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // rxcui and name are dereferenced directly, so hashing expects both to be non-null; the
        // other four may be null and count as 0.
        int result = rxcui.hashCode() * 31;
        result = (name.hashCode() + result) * 31;
        result = (result + (genericName == null ? 0 : genericName.hashCode())) * 31;
        result = (result + (brandName == null ? 0 : brandName.hashCode())) * 31;
        result = (result + (drugClass == null ? 0 : drugClass.hashCode())) * 31;
        return result + (ndfrtId != null ? ndfrtId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DrugInfo(rxcui=").append(rxcui).append(", name=")
                .append(name).append(", genericName=").append(genericName).append(", brandName=").append(brandName)
                .append(", drugClass=").append(drugClass).append(", ndfrtId=").append(ndfrtId).append(")").toString();
    }
}
