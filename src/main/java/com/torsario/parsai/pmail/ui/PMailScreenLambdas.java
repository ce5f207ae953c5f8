/*
 * Keeps nine composable lambdas for the PMail screen as static singletons. Each is created once at
 * class initialization by wrapping its ComposableSingletons$PMailScreenKt holder's INSTANCE, so
 * every composition reuses the same ComposableLambda.
 */
package com.torsario.parsai.pmail.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static final fields, so it is read statically and never holds per-instance
 * state.
 */
public abstract class PMailScreenLambdas {
    /**
     * Key first, then the tracked flag set to false. With only single-digit names, field order
     * here matches the numbering from 1 to 9.
     */
    public static final ComposableLambda pMailScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(-1153493771, false, ComposableSingletons$PMailScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(2140417654, false, ComposableSingletons$PMailScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1459939377, false, ComposableSingletons$PMailScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(1571027540, false, ComposableSingletons$PMailScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-340420125, false, ComposableSingletons$PMailScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(687565380, false, ComposableSingletons$PMailScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(209469662, false, ComposableSingletons$PMailScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda pMailScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(918297802, false, ComposableSingletons$PMailScreenKt$lambda_8$1.INSTANCE);
    /**
     * Last of the nine; the first read of any field runs all nine initializers in order.
     */
    public static final ComposableLambda pMailScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(455137834, false, ComposableSingletons$PMailScreenKt$lambda_9$1.INSTANCE);
}
