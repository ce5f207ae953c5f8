/*
 * Creates six Compose lambda wrappers for the ComposableSingletons$MedicationScanScreenKt blocks
 * once, at class initialization, and exposes each through a constant field so every read returns
 * the same object.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is never constructed.
 */
public abstract class MedicationScanScreenLambdas {
    public static final ComposableLambda medicationScanLambda1;
    public static final ComposableLambda medicationScanLambda2;
    public static final ComposableLambda medicationScanLambda3;
    public static final ComposableLambda medicationScanLambda4;
    public static final ComposableLambda medicationScanLambda5;
    public static final ComposableLambda medicationScanLambda6;

    static {
        // medicationScanLambdaN gets the lambda_N block. Each call takes a group key, a tracked
        // flag of false and the block INSTANCE, and a throw from any of them fails class
        // initialization.
        medicationScanLambda1 = ComposableLambdaKt.composableLambdaInstance(635289301, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_1$1.INSTANCE);
        medicationScanLambda2 = ComposableLambdaKt.composableLambdaInstance(-1008826923, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_2$1.INSTANCE);
        medicationScanLambda3 = ComposableLambdaKt.composableLambdaInstance(-1279256254, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_3$1.INSTANCE);
        medicationScanLambda4 = ComposableLambdaKt.composableLambdaInstance(-664450484, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_4$1.INSTANCE);
        medicationScanLambda5 = ComposableLambdaKt.composableLambdaInstance(-1770579285, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_5$1.INSTANCE);
        medicationScanLambda6 = ComposableLambdaKt.composableLambdaInstance(-1279397086, false,
                ComposableSingletons$MedicationScanScreenKt$lambda_6$1.INSTANCE);
    }
}
