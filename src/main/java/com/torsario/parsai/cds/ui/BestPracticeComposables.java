/*
 * Holds four Compose lambdas, created once when the class initialises and each wrapping the
 * singleton INSTANCE of a lambda class, so every use shares the same ComposableLambda object
 * instead of allocating a new one.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton composable lambdas of the best practice screen
 */
public abstract class BestPracticeComposables {
    /**
     * composableLambdaInstance receives a fixed integer key, false for its tracked flag, and the
     * lambda body to wrap.
     */
    public static final ComposableLambda variant1 = ComposableLambdaKt.composableLambdaInstance(1820465749, false, ComposableSingletons$BestPracticeScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda variant2 = ComposableLambdaKt.composableLambdaInstance(-1527713134, false, ComposableSingletons$BestPracticeScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda variant3 = ComposableLambdaKt.composableLambdaInstance(-1357527064, false, ComposableSingletons$BestPracticeScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda variant4 = ComposableLambdaKt.composableLambdaInstance(-217931453, false, ComposableSingletons$BestPracticeScreenKt$lambda_4$1.INSTANCE);

}
