/*
 * Keeps fourteen composable lambdas for the compose sheet UI as static singletons, so one instance
 * of each is reused instead of a new lambda object being allocated on every composition. Each
 * field wraps the INSTANCE of a ComposableSingletons$ComposeSheetKt holder class in a
 * ComposableLambda once, when this class is first initialized. Callers only read the fields.
 */
package com.torsario.parsai.pmail.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Only static state; being abstract, it cannot be instantiated directly.
 */
public abstract class ComposeSheetLambdas {
    /**
     * The integer is the key the Compose runtime uses to identify this lambda's group, and false
     * is the tracked flag. Changing a key makes the runtime treat the lambda as a different group.
     */
    public static final ComposableLambda composeSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(1201700876, false, ComposableSingletons$ComposeSheetKt$lambda_1$1.INSTANCE);
    /**
     * Fields are ordered by name as text, so 10 to 14 sit between 1 and 2; static initializers
     * still run top to bottom in this order.
     */
    public static final ComposableLambda composeSheetLambda10 = ComposableLambdaKt.composableLambdaInstance(2031442613, false, ComposableSingletons$ComposeSheetKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda11 = ComposableLambdaKt.composableLambdaInstance(1565945246, false, ComposableSingletons$ComposeSheetKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda12 = ComposableLambdaKt.composableLambdaInstance(-674450925, false, ComposableSingletons$ComposeSheetKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda13 = ComposableLambdaKt.composableLambdaInstance(2048780679, false, ComposableSingletons$ComposeSheetKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda14 = ComposableLambdaKt.composableLambdaInstance(1583736334, false, ComposableSingletons$ComposeSheetKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-791895915, false, ComposableSingletons$ComposeSheetKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda3 = ComposableLambdaKt.composableLambdaInstance(-384675835, false, ComposableSingletons$ComposeSheetKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda4 = ComposableLambdaKt.composableLambdaInstance(-1083902311, false, ComposableSingletons$ComposeSheetKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda5 = ComposableLambdaKt.composableLambdaInstance(1489753616, false, ComposableSingletons$ComposeSheetKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda6 = ComposableLambdaKt.composableLambdaInstance(1033567289, false, ComposableSingletons$ComposeSheetKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda7 = ComposableLambdaKt.composableLambdaInstance(-1058537149, false, ComposableSingletons$ComposeSheetKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda8 = ComposableLambdaKt.composableLambdaInstance(353216071, false, ComposableSingletons$ComposeSheetKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda composeSheetLambda9 = ComposableLambdaKt.composableLambdaInstance(632560450, false, ComposableSingletons$ComposeSheetKt$lambda_9$1.INSTANCE);
}
