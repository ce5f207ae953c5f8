/*
 * Maps each ComparisonOperator ordinal to a fixed switch label from 1 to 6, so switch code keeps
 * working if the enum's constants are reordered.
 */
package com.torsario.parsai.cds;

/**
 * Ordinal lookup table for ComparisonOperator switches.
 */
public abstract class ComparisonOperatorMap {
    public static final int[] $SwitchMap$com$torsario$parsai$cds$ComparisonOperator;

    static {
        // The table is sized from the enum, so a constant not listed below gets 0 and lands in a
        // switch's default branch. Each try skips a listed constant that no longer exists instead
        // of failing class initialization.
        int[] operatorMap = new int[ComparisonOperator.values().length];
        try {
            operatorMap[ComparisonOperator.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operatorMap[ComparisonOperator.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operatorMap[ComparisonOperator.GREATER_THAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operatorMap[ComparisonOperator.GREATER_THAN_OR_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            operatorMap[ComparisonOperator.EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            operatorMap[ComparisonOperator.NOT_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$ComparisonOperator = operatorMap;
    }
}
