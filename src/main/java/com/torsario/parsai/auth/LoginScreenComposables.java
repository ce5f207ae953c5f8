/*
 * Holds five composable lambdas for the login screen. Each is created once when the class loads
 * and then reused, so every use receives the same lambda object.
 */
package com.torsario.parsai.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginScreenComposables {
    /**
     * Each call passes a fixed integer key for the lambda, false for the tracked flag, and the
     * singleton body to invoke.
     */
    public static final ComposableLambda loginLambda1 = ComposableLambdaKt.composableLambdaInstance(646798114, false, ComposableSingletons$LoginScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda loginLambda2 = ComposableLambdaKt.composableLambdaInstance(391309792, false, ComposableSingletons$LoginScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda loginLambda3 = ComposableLambdaKt.composableLambdaInstance(-432897189, false, ComposableSingletons$LoginScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda loginLambda4 = ComposableLambdaKt.composableLambdaInstance(203375824, false, ComposableSingletons$LoginScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda loginLambda5 = ComposableLambdaKt.composableLambdaInstance(842640951, false, ComposableSingletons$LoginScreenKt$lambda_5$1.INSTANCE);
}
