/*
 * Holds nine Compose lambdas, created once in static initialisation and each wrapping the
 * singleton INSTANCE of its lambda class, so callers share one ComposableLambda per variant rather
 * than building a new wrapper each time one is referenced.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton composable lambdas of AlertDialog
 */
public abstract class ComposableSingletonsAlertDialogKt {
    /**
     * composableLambdaInstance gets a fixed integer key, false for tracked, and the wrapped body;
     * all nine keys in this class differ.
     */
    public static final ComposableLambda variant1 = ComposableLambdaKt.composableLambdaInstance(613290324, false, ComposableSingletons$AlertDialogKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda variant2 = ComposableLambdaKt.composableLambdaInstance(-853122935, false, ComposableSingletons$AlertDialogKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda variant3 = ComposableLambdaKt.composableLambdaInstance(-1559441717, false, ComposableSingletons$AlertDialogKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda variant4 = ComposableLambdaKt.composableLambdaInstance(-2033310528, false, ComposableSingletons$AlertDialogKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda variant5 = ComposableLambdaKt.composableLambdaInstance(36698780, false, ComposableSingletons$AlertDialogKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda variant6 = ComposableLambdaKt.composableLambdaInstance(-204729107, false, ComposableSingletons$AlertDialogKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda variant7 = ComposableLambdaKt.composableLambdaInstance(1883605256, false, ComposableSingletons$AlertDialogKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda variant8 = ComposableLambdaKt.composableLambdaInstance(-889224041, false, ComposableSingletons$AlertDialogKt$lambda_8$1.INSTANCE);

    /**
     * The fields are public static final, so each variant is assigned exactly once and cannot be
     * replaced at run time.
     */
    public static final ComposableLambda variant9 = ComposableLambdaKt.composableLambdaInstance(197587062, false, ComposableSingletons$AlertDialogKt$lambda_9$1.INSTANCE);
}
