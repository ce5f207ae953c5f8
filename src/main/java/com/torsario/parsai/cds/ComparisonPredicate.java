/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test hands each entry and the stored
 * function to one of two static helpers of the cleanup job, chosen by mode.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

/**
 * Predicate that dispatches to one of the cleanup job's filters.
 */
public final class ComparisonPredicate implements Predicate {
    public final int mode;
    public final Function1 operand;

    public ComparisonPredicate(Function1 operand, int mode) {
        this.mode = mode;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object entry) {
        // Only 0 selects testExpiredEntry; every other mode value, including negatives, goes to
        // testEntryValue.
        switch (mode) {
            case 0:
                return CDSEngine$startCleanupJob$1.testExpiredEntry(entry, operand);
            default:
                return CDSEngine$startCleanupJob$1.testEntryValue(entry, operand);
        }
    }
}
