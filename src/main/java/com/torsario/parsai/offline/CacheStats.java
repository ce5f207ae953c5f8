/*
 * Holds a cache's entry count. Equality compares totalEntries alone, while maxSize is a fixed 500
 * that appears in toString and in hashCode.
 */
package com.torsario.parsai.offline;

public final class CacheStats {
    public final int totalEntries;
    public CacheStats(int totalEntries) { this.totalEntries = totalEntries; }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheStats other)) return false;
        return this.totalEntries == other.totalEntries;
    }
    /**
     * Example: totalEntries 12 gives 12 * 31 + 500 = 872; the constant term leaves hashCode
     * consistent with equals.
     */
    @Override public int hashCode() { return Integer.hashCode(totalEntries) * 31 + Integer.hashCode(500); }
    @Override public String toString() { return "CacheStats(totalEntries=" + totalEntries + ", maxSize=500)"; }
}
