/*
 * Immutable description of one lab test with value-based equals, hashCode and toString. The only
 * constructor sets code, name and the fasting flag, and leaves panel, price, turnaround time and
 * special instructions null.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

public final class LabTest {
    public final String code;
    public final String name;
    public final String panel;
    /**
     * price is a boxed Double, so it can be null.
     */
    public final Double price;
    public final String turnaroundTime;
    public final boolean requiresFasting;
    public final String specialInstructions;

    /**
     * When bit 32 of defaultMask is set, requiresFasting is forced to false whatever was passed.
     * For example, (c, n, true, 32) gives false and (c, n, true, 0) gives true; no other bit has
     * any effect.
     */
    public LabTest(String code, String name, boolean requiresFasting, int defaultMask) {
        this.code = code;
        this.name = name;
        this.requiresFasting = ((defaultMask & 32) != 0) ? false : requiresFasting;
        panel = null;
        price = null;
        turnaroundTime = null;
        specialInstructions = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LabTest other)) return false;
        if (!Intrinsics.areEqual(this.code, other.code)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.panel, other.panel)) return false;
        if (!Intrinsics.areEqual(this.price, other.price)) return false;
        if (!Intrinsics.areEqual(this.turnaroundTime, other.turnaroundTime)) return false;
        if (this.requiresFasting != other.requiresFasting) return false;
        if (!Intrinsics.areEqual(this.specialInstructions, other.specialInstructions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // code and name are hashed without null checks and must be non-null. The four optional
        // fields add 0 when null, so tests built by this constructor differ in hash only through
        // code, name and requiresFasting.
        int hash = this.code.hashCode();
        hash = (hash * 31) + this.name.hashCode();
        
        int panelHash = (this.panel == null) ? 0 : this.panel.hashCode();
        hash = (hash * 31) + panelHash;
        
        int priceHash = (this.price == null) ? 0 : this.price.hashCode();
        hash = (hash * 31) + priceHash;
        
        int ttHash = (this.turnaroundTime == null) ? 0 : this.turnaroundTime.hashCode();
        hash = (hash * 31) + ttHash;
        hash = (hash * 31) + (this.requiresFasting ? 1231 : 1237);
        
        int instructionsHash = (this.specialInstructions == null) ? 0 : this.specialInstructions.hashCode();
        hash = (hash * 31) + instructionsHash;
        return hash;
    }

    @Override
    public final String toString() {
        return "LabTest(code=" + this.code + ", name=" + this.name + ", panel=" + this.panel + 
               ", price=" + this.price + ", turnaroundTime=" + this.turnaroundTime + 
               ", requiresFasting=" + this.requiresFasting + ", specialInstructions=" + this.specialInstructions + ")";
    }
}
