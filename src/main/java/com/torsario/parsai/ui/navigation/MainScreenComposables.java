/*
 * Holds seven composable lambdas for the main screen, each created once at class load and kept in
 * a static final field so every use shares the same instance. Each field pairs its own integer key
 * with one numbered lambda body singleton, 1 through 7 in field order, and passes false as the
 * tracking flag.
 */
package com.torsario.parsai.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainScreenComposables {
    public static final ComposableLambda mainScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1398602074, false, ComposableSingletons$MainScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda mainScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(567397202, false, ComposableSingletons$MainScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda mainScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1270050991, false, ComposableSingletons$MainScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda mainScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(207352955, false, ComposableSingletons$MainScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda mainScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(1147778712, false, ComposableSingletons$MainScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda mainScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(-981239608, false, ComposableSingletons$MainScreenKt$lambda_6$1.INSTANCE);
    /**
     * The keys are distinct across all seven fields.
     */
    public static final ComposableLambda mainScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(352778927, false, ComposableSingletons$MainScreenKt$lambda_7$1.INSTANCE);
}
