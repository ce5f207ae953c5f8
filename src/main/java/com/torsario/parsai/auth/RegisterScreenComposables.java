/*
 * Holds four composable lambdas for the registration screen, each built once when the class loads
 * and shared by every use.
 */
package com.torsario.parsai.auth;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegisterScreenComposables {
    /**
     * Each call passes a fixed integer key, false for the tracked flag, and the singleton block to
     * invoke.
     */
    public static final ComposableLambda registerLambda1 = ComposableLambdaKt.composableLambdaInstance(1305163923, false, ComposableSingletons$RegisterScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda registerLambda2 = ComposableLambdaKt.composableLambdaInstance(250993940, false, ComposableSingletons$RegisterScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda registerLambda3 = ComposableLambdaKt.composableLambdaInstance(1916332756, false, ComposableSingletons$RegisterScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda registerLambda4 = ComposableLambdaKt.composableLambdaInstance(-68513783, false, ComposableSingletons$RegisterScreenKt$lambda_4$1.INSTANCE);
}
