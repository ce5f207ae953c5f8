/*
 * Holds eight Compose lambdas, built once during class initialisation and each wrapping the
 * singleton INSTANCE of a lambda class, so every reference reuses the same ComposableLambda object
 * instead of allocating one per call.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton composable lambdas of the care gaps screen
 */
public abstract class CareGapsComposables {
    /**
     * Each call passes a fixed integer key, false as the tracked flag and the lambda to wrap; the
     * eight keys in this class all differ from one another.
     */
    public static final ComposableLambda variant1 = ComposableLambdaKt.composableLambdaInstance(-701777863, false, ComposableSingletons$CareGapsScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda variant2 = ComposableLambdaKt.composableLambdaInstance(-2108930824, false, ComposableSingletons$CareGapsScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda variant3 = ComposableLambdaKt.composableLambdaInstance(1260980942, false, ComposableSingletons$CareGapsScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda variant4 = ComposableLambdaKt.composableLambdaInstance(-163782672, false, ComposableSingletons$CareGapsScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda variant5 = ComposableLambdaKt.composableLambdaInstance(1302640282, false, ComposableSingletons$CareGapsScreenKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda variant6 = ComposableLambdaKt.composableLambdaInstance(-527419300, false, ComposableSingletons$CareGapsScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda variant7 = ComposableLambdaKt.composableLambdaInstance(-1769632817, false, ComposableSingletons$CareGapsScreenKt$lambda_7$1.INSTANCE);

    /**
     * Static fields initialise in declaration order, so variant1 through variant8 all exist before
     * any code outside the class can read them.
     */
    public static final ComposableLambda variant8 = ComposableLambdaKt.composableLambdaInstance(-1203425863, false, ComposableSingletons$CareGapsScreenKt$lambda_8$1.INSTANCE);
}
