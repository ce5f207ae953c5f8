/*
 * Holds one medication's catalog data as an immutable record whose fields are fixed at
 * construction. The constructor takes most fields as arguments plus a bitmask that forces chosen
 * ones to their defaults, while the look-alike list and both dose limits are set by the
 * constructor alone. getDisplayName and hasHighAlert derive their answers from the stored fields.
 * equals, hashCode and toString each cover all sixteen fields, so two instances match only when
 * every field matches.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class Medication2 {
    

       public final String id;
       public final String name;

       public final String brandName;
       public final String ndc; // National Drug Code

       public final String strength;


       public final String form;
       public final MedicationRoute route;
       public final String frequency;
       public final String instructions;
       public final HighAlertCategory highAlertCategory;
       /**
        * A raw list with no element type. The constructor sets it to the shared empty list when
        * bit 1024 is set and to null otherwise, since no argument feeds it.
        */
       public final List lookAlikeSoundAlike;
       /**
        * The constructor leaves both dose limits null, so every instance has them null.
        */
       public final Double maxSingleDose;
       
       public final Double maxDailyDose;
       public final boolean requiresWitness;
       public final boolean isControlled;
       /**
        * Boxed so it can be null, which bit 32768 forces; nothing ties it to isControlled.
        */
       public final Integer controlledSchedule;

    // Bits of i mark the arguments that take their default value
    public Medication2(String id, String name, String brandName, String ndc, String strength, String form, MedicationRoute route, String frequency, String instructions, HighAlertCategory highAlertCategory, boolean requiresWitness, boolean isControlled, Integer controlledSchedule, int i) {
        // The mask bits follow field order rather than the parameter list: the field in position n
        // uses bit 1 << (n - 1), so brandName, the third field, uses 4 and controlledSchedule, the
        // sixteenth, uses 32768. For example, i = 260 (4 + 256) stores null for brandName and
        // instructions whatever was passed.
        this.id = id;
        this.name = name;
        this.brandName = (i & 4) != 0 ? null : brandName;
        this.ndc = ndc;
        this.strength = strength;
        this.form = form;
        this.route = route;
        this.frequency = frequency;
        this.instructions = (i & 256) != 0 ? null : instructions;
        this.highAlertCategory = (i & 512) != 0 ? null : highAlertCategory;
        this.lookAlikeSoundAlike = (i & 1024) != 0 ? EmptyList.INSTANCE : null;
        this.maxSingleDose = null;
        this.maxDailyDose = null;
        // A set bit forces false, so passing true for requiresWitness or isControlled has no
        // effect once bit 8192 or 16384 is also set.
        this.requiresWitness = (i & 8192) != 0 ? false : requiresWitness;
        this.isControlled = (i & 16384) != 0 ? false : isControlled;
        this.controlledSchedule = (i & 32768) != 0 ? null : controlledSchedule;
    }

    /**
     * Returns the generic name with the brand in parentheses when a brand is set, so name "A" and
     * brand "B" give "A (B)". With bit 4 set it is just the name.
     */
    public final String getDisplayName() {
        String name = this.name;
        if (this.brandName != null) {
            name = this.name + " (" + this.brandName + ")";
        }
        return name != null ? name : this.name;
    }

    /**
     * True for any non-null category, whichever one it is; an instance built with bit 512 always
     * answers false.
     */
    public final boolean hasHighAlert() {
        return this.highAlertCategory != null;
    }

    /**
     * Strings, boxed numbers and the list go through Intrinsics.areEqual, which treats two nulls
     * as equal, while route and highAlertCategory are compared by reference. An empty look-alike
     * list and a null one differ, so two records alike except for bit 1024 are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Medication2)) {
            return false;
        }
        Medication2 other = (Medication2) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brandName, other.brandName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ndc, other.ndc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strength, other.strength)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.form, other.form)) {
            return false;
        }
        if (this.route != other.route) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frequency, other.frequency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.instructions, other.instructions)) {
            return false;
        }
        if (this.highAlertCategory != other.highAlertCategory) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lookAlikeSoundAlike, other.lookAlikeSoundAlike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxSingleDose, other.maxSingleDose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxDailyDose, other.maxDailyDose)) {
            return false;
        }
        if (this.requiresWitness != other.requiresWitness) {
            return false;
        }
        if (this.isControlled != other.isControlled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlledSchedule, other.controlledSchedule)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field that equals compares into one int, adding each hash and multiplying by
        // 31, with int overflow wrapping. Fields with a null check add 0 when null. id, name, ndc,
        // strength, form, route and frequency are dereferenced directly, so a null in any of them
        // throws NullPointerException.
        int result = this.id.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (result + (this.brandName == null ? 0 : this.brandName.hashCode())) * 31;
        result = (this.ndc.hashCode() + result) * 31;
        result = (this.strength.hashCode() + result) * 31;
        result = (this.form.hashCode() + result) * 31;
        result = (this.route.hashCode() + result) * 31;
        result = (this.frequency.hashCode() + result) * 31;
        result = (result + (this.instructions == null ? 0 : this.instructions.hashCode())) * 31;
        result = (result + (this.highAlertCategory == null ? 0 : this.highAlertCategory.hashCode())) * 31;
        // The look-alike list can be null when bit 1024 was not set; a null list hashes as 0.
        result = (result + (this.lookAlikeSoundAlike == null ? 0 : this.lookAlikeSoundAlike.hashCode())) * 31;
        result = (result + (this.maxSingleDose == null ? 0 : this.maxSingleDose.hashCode())) * 31;
        result = (result + (this.maxDailyDose == null ? 0 : this.maxDailyDose.hashCode())) * 31;
        result = (Boolean.hashCode(this.requiresWitness) + result) * 31;
        result = (Boolean.hashCode(this.isControlled) + result) * 31;
        return result + (this.controlledSchedule != null ? this.controlledSchedule.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Medication(id=" + this.id + ", name=" + this.name + ", brandName=" + this.brandName + ", ndc=" + this.ndc
                + ", strength=" + this.strength + ", form=" + this.form + ", route=" + this.route + ", frequency="
                + this.frequency + ", instructions=" + this.instructions + ", highAlertCategory=" + this.highAlertCategory
                + ", lookAlikeSoundAlike=" + this.lookAlikeSoundAlike + ", maxSingleDose=" + this.maxSingleDose
                + ", maxDailyDose=" + this.maxDailyDose + ", requiresWitness=" + this.requiresWitness + ", isControlled="
                + this.isControlled + ", controlledSchedule=" + this.controlledSchedule + ")";
    }

}
