/*
 * Keeps one composable lambda as a static singleton, created once at class load with an integer
 * key and a false tracking flag.
 */
package com.torsario.parsai.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MarkdownTextComponents {
    public static final ComposableLambda markdownTextLambda1 = ComposableLambdaKt.composableLambdaInstance(543499580, false, ComposableSingletons$MarkdownTextKt$lambda_1$1.INSTANCE);
}
