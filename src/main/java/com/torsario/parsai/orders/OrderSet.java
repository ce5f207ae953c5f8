/*
 * Holds one immutable order set: diagnoses, lab, imaging, referral and medication lists plus
 * ownership, sharing and usage data. The full constructor stores its fourteen arguments as given.
 * The masked constructor derives an id, empty lists and flags from bits in defaultsMask, and
 * always leaves createdBy and lastUsed null and usageCount 0. equals, hashCode and toString all
 * cover the same fourteen fields in declaration order, so two sets are equal exactly when every
 * field matches.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

// =============================================================================
// ORDER SETS
// =============================================================================

public final class OrderSet {
    public final String id;
    public final String name;
    public final String description;
    public final OrderSetCategory category;
    public final List<DiagnosisCode> diagnoses;
    public final List<LabTest> labOrders;
    public final List<ComposableSingletonsAlertDialogKt> imagingOrders;
    public final List<ReferralTemplate> referrals;
    public final List medications;
    public final boolean isCustom;
    public final String createdBy;
    public final boolean sharedWithTeam;
    public final int usageCount;
    public final Instant lastUsed;

    /**
     * Stores references without copying or checking them, so a mutable list passed in stays shared
     * with the caller, and later changes to it show through this set and its hash.
     */
    public OrderSet(final String id, final String name, final String description, final OrderSetCategory category, final List diagnoses, final List labOrders, final List imagingOrders, final List referrals, final List medications, final boolean isCustom, final String createdBy, final boolean sharedWithTeam, final int usageCount, final Instant lastUsed) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = category;
        this.diagnoses = diagnoses;
        this.labOrders = labOrders;
        this.imagingOrders = imagingOrders;
        this.referrals = referrals;
        this.medications = medications;
        this.isCustom = isCustom;
        this.createdBy = createdBy;
        this.sharedWithTeam = sharedWithTeam;
        this.usageCount = usageCount;
        this.lastUsed = lastUsed;
    }

    // Bits set in defaultsMask replace the matching arguments with their default values.
    public OrderSet(final String name, final String description, final OrderSetCategory category, final List diagnoses, final List labOrders, final List imagingOrders, final List referrals, final boolean isCustom, final boolean sharedWithTeam, final int defaultsMask) {
        // Bit 0x1 gives a fresh random UUID string as id; without it, id is null. Bits 0x10, 0x20,
        // 0x40 and 0x80 replace diagnoses, labOrders, imagingOrders and referrals with
        // EmptyList.INSTANCE. Bit 0x100 gives an empty medications list; without it, medications
        // is null. Bits 0x200 and 0x800 force isCustom and sharedWithTeam to false. Name,
        // description and category are always passed through. Example: defaultsMask 0x31 yields a
        // random id, empty diagnoses and labOrders, the given imaging and referral lists, and null
        // medications.
        this((defaultsMask & 1) != 0 ? UUID.randomUUID().toString() : null, name, description, category,
                (defaultsMask & 0x10) != 0 ? EmptyList.INSTANCE : diagnoses, (defaultsMask & 0x20) != 0 ? EmptyList.INSTANCE : labOrders,
                (defaultsMask & 0x40) != 0 ? EmptyList.INSTANCE : imagingOrders, (defaultsMask & 0x80) != 0 ? EmptyList.INSTANCE : referrals,
                (defaultsMask & 0x100) != 0 ? EmptyList.INSTANCE : null, (defaultsMask & 0x200) != 0 ? false : isCustom, null,
                (defaultsMask & 0x800) != 0 ? false : sharedWithTeam, 0, null);
    }

    @Override
    public boolean equals(final Object o) {
        // The enum category is compared by identity. Every other reference goes through
        // Intrinsics.areEqual, which is null-safe and otherwise calls equals, so lists match
        // element by element.
        if ((this == o || (o instanceof OrderSet && Intrinsics.areEqual(this.id, ((OrderSet)o).id) && Intrinsics.areEqual(this.name, ((OrderSet)o).name) && Intrinsics.areEqual(this.description, ((OrderSet)o).description) && this.category == ((OrderSet)o).category && Intrinsics.areEqual(this.diagnoses, ((OrderSet)o).diagnoses) && Intrinsics.areEqual(this.labOrders, ((OrderSet)o).labOrders) && Intrinsics.areEqual(this.imagingOrders, ((OrderSet)o).imagingOrders) && Intrinsics.areEqual(this.referrals, ((OrderSet)o).referrals) && Intrinsics.areEqual(this.medications, ((OrderSet)o).medications) && this.isCustom == ((OrderSet)o).isCustom && Intrinsics.areEqual(this.createdBy, ((OrderSet)o).createdBy) && this.sharedWithTeam == ((OrderSet)o).sharedWithTeam && this.usageCount == ((OrderSet)o).usageCount && Intrinsics.areEqual(this.lastUsed, ((OrderSet)o).lastUsed)))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step computes (fieldHash + previous) * 31 in field order, over the same fields
        // equals compares. id, name, description, category and the five lists are dereferenced
        // without a null check, so they must be non-null before hashing.
        final int id_hashCode = this.id.hashCode() * 31;
        final int name_hashCode = (this.name.hashCode() + id_hashCode) * 31;
        final int description_hashCode = (this.description.hashCode() + name_hashCode) * 31;
        final int category_hashCode = (this.category.hashCode() + description_hashCode) * 31;
        final int diagnoses_hashCode = (this.diagnoses.hashCode() + category_hashCode) * 31;
        final int labOrders_hashCode = (this.labOrders.hashCode() + diagnoses_hashCode) * 31;
        final int imagingOrders_hashCode = (this.imagingOrders.hashCode() + labOrders_hashCode) * 31;
        final int referrals_hashCode = (this.referrals.hashCode() + imagingOrders_hashCode) * 31;
        final int medications_hashCode = (this.medications.hashCode() + referrals_hashCode) * 31;
        final int isCustom_hashCode = (Boolean.hashCode(this.isCustom) + medications_hashCode) * 31;
        final String createdBy = this.createdBy;
        int hashCode2;
        // A null createdBy contributes 0 instead of being dereferenced.
        if (createdBy == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = createdBy.hashCode();
        }
        final int createdBy_hashCode = (isCustom_hashCode + hashCode2) * 31;
        final int sharedWithTeam_hashCode = (Boolean.hashCode(this.sharedWithTeam) + createdBy_hashCode) * 31;
        final int usageCount_hashCode = (Integer.hashCode(this.usageCount) + sharedWithTeam_hashCode) * 31;
        final Instant lastUsed = this.lastUsed;
        int n2;
        if (lastUsed == null) {
            n2 = 0;
        }
        else {
            n2 = lastUsed.hashCode();
        }
        // lastUsed, null-checked like createdBy, is added last without a final multiply by 31.
        return usageCount_hashCode + n2;
    }

    @Override
    public java.lang.String toString() {
        Object lastValue;
        // Prints every field in declaration order. StringBuilder.append writes null references as
        // the text null, and the lists print through their own toString.
        final StringBuilder sb = new StringBuilder("OrderSet(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", diagnoses=");
        sb.append(this.diagnoses);
        sb.append(", labOrders=");
        sb.append(this.labOrders);
        sb.append(", imagingOrders=");
        sb.append(this.imagingOrders);
        sb.append(", referrals=");
        sb.append(this.referrals);
        sb.append(", medications=");
        sb.append(this.medications);
        sb.append(", isCustom=");
        sb.append(this.isCustom);
        sb.append(", createdBy=");
        sb.append(this.createdBy);
        sb.append(", sharedWithTeam=");
        sb.append(this.sharedWithTeam);
        sb.append(", usageCount=");
        sb.append(this.usageCount);
        sb.append(", lastUsed=");
        lastValue = this.lastUsed;
        sb.append(lastValue);
        sb.append(")");
        return sb.toString();
    }
}
