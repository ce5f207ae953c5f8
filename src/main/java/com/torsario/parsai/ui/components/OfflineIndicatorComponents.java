/*
 * Holds three composable lambdas as static singletons, each created once at class load from its
 * own integer key, a false tracking flag and a distinct lambda body object, so every use shares
 * one instance per field.
 */
package com.torsario.parsai.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OfflineIndicatorComponents {
    public static final ComposableLambda offlineIndicatorLambda1 = ComposableLambdaKt.composableLambdaInstance(1648794573, false, ComposableSingletons$OfflineIndicatorKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda offlineIndicatorLambda2 = ComposableLambdaKt.composableLambdaInstance(1856889494, false, ComposableSingletons$OfflineIndicatorKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda offlineIndicatorLambda3 = ComposableLambdaKt.composableLambdaInstance(-2087502217, false, ComposableSingletons$OfflineIndicatorKt$lambda_3$1.INSTANCE);
}
