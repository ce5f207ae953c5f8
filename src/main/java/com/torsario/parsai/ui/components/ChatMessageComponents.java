/*
 * Holds two composable lambdas as static singletons, each built once at class load by
 * ComposableLambdaKt.composableLambdaInstance from an integer key, a false tracking flag and a
 * lambda body object.
 */
package com.torsario.parsai.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatMessageComponents {
    public static final ComposableLambda chatMessageLambda1 = ComposableLambdaKt.composableLambdaInstance(-2029738014, false, ComposableSingletons$ChatMessageComponentsKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda chatMessageLambda2 = ComposableLambdaKt.composableLambdaInstance(223359745, false, ComposableSingletons$ChatMessageComponentsKt$lambda_2$1.INSTANCE);
}
