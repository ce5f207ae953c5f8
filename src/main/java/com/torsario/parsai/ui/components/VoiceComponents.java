/*
 * Holds two composable lambdas as static singletons, each made once at class load from its own
 * integer key, a false tracking flag and a lambda body object.
 */
package com.torsario.parsai.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VoiceComponents {
    public static final ComposableLambda voiceComponentsLambda1 = ComposableLambdaKt.composableLambdaInstance(2048151453, false, ComposableSingletons$VoiceComponentsKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda voiceComponentsLambda2 = ComposableLambdaKt.composableLambdaInstance(-1793158203, false, ComposableSingletons$VoiceComponentsKt$lambda_2$1.INSTANCE);
}
