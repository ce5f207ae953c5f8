/*
 * Holds two composable content lambdas built from the ComposableSingletons$DoseCheckAlertKt
 * singletons, each wrapped once at class load and shared through a static final field.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DoseCheckAlertLambdas {
   public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-1089237367, false, ComposableSingletons$DoseCheckAlertKt$lambda_1$1.INSTANCE);
   public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-2076637749, false, ComposableSingletons$DoseCheckAlertKt$lambda_2$1.INSTANCE);
}
