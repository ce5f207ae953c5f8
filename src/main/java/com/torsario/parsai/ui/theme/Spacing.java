/*
 * Holds a fixed scale of seven spacing sizes, from 4 dp up to 48 dp, and gives the class value
 * semantics, so two instances with the same sizes compare equal. Each float is the raw value of a
 * Compose Dp, which is carried as a float. Because of that, equals, hashCode and toString go
 * through Dp's helpers, so the fields are treated as Dp values rather than plain floats.
 */
package com.torsario.parsai.ui.theme;

import androidx.compose.ui.unit.Dp;

import builders.StringBuilders;

public final class Spacing {

    public final float extraSmall;

    public final float small;

    public final float medium;

    public final float defaultSpacing;

    public final float large;

    public final float extraLarge;

    public final float huge;

    /**
     * Every instance gets the same seven values, so any two Spacing objects are equal under equals
     * below.
     */
    public Spacing() {
        this.extraSmall = Dp.constructor_impl(4);
        this.small = Dp.constructor_impl(8);
        this.medium = Dp.constructor_impl(12);
        this.defaultSpacing = Dp.constructor_impl(16);
        this.large = Dp.constructor_impl(24);
        this.extraLarge = Dp.constructor_impl(32);
        this.huge = Dp.constructor_impl(48);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spacing)) {
            return false;
        }
        Spacing spacing = (Spacing) obj;
        // Compares the seven fields pairwise in declaration order and stops at the first mismatch.
        return Dp.equals_impl0(this.extraSmall, spacing.extraSmall) && Dp.equals_impl0(this.small, spacing.small) && Dp.equals_impl0(this.medium, spacing.medium) && Dp.equals_impl0(this.defaultSpacing, spacing.defaultSpacing) && Dp.equals_impl0(this.large, spacing.large) && Dp.equals_impl0(this.extraLarge, spacing.extraLarge) && Dp.equals_impl0(this.huge, spacing.huge);
    }

    public final int hashCode() {
        return Dp.hashCode_impl(this.huge) + androidx.compose.animation.a.C(this.extraLarge, androidx.compose.animation.a.C(this.large, androidx.compose.animation.a.C(this.defaultSpacing, androidx.compose.animation.a.C(this.medium, androidx.compose.animation.a.C(this.small, Dp.hashCode_impl(this.extraSmall) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String str = Dp.toString_impl(this.extraSmall);
        String str2 = Dp.toString_impl(this.small);
        String str3 = Dp.toString_impl(this.medium);
        String str4 = Dp.toString_impl(this.defaultSpacing);
        String str5 = Dp.toString_impl(this.large);
        String str6 = Dp.toString_impl(this.extraLarge);
        String str7 = Dp.toString_impl(this.huge);
        StringBuilder sbK = androidx.compose.runtime.changelist.a.k("Spacing(extraSmall=", str, ", small=", str2, ", medium=");
        // The defaultSpacing field is labelled default= in the output, not defaultSpacing=.
        androidx.compose.runtime.changelist.a.C(sbK, str3, ", default=", str4, ", large=");
        androidx.compose.runtime.changelist.a.C(sbK, str5, ", extraLarge=", str6, ", huge=");
        return StringBuilders.appendAndBuild(sbK, str7, ")");
    }
}
