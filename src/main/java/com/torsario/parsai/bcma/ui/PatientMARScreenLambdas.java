/*
 * Holds four composable lambdas as static constants. Each is created once at class initialization
 * by passing an integer key, false, and the matching numbered
 * ComposableSingletons$PatientMARScreenKt singleton to composableLambdaInstance.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PatientMARScreenLambdas {
    public static final ComposableLambda patientMarLambda1 = ComposableLambdaKt.composableLambdaInstance(647067368, false, ComposableSingletons$PatientMARScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda patientMarLambda2 = ComposableLambdaKt.composableLambdaInstance(-100693390, false, ComposableSingletons$PatientMARScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda patientMarLambda3 = ComposableLambdaKt.composableLambdaInstance(893923496, false, ComposableSingletons$PatientMARScreenKt$lambda_3$1.INSTANCE);

    /**
     * The four keys here differ from each other and from every key in the override constants.
     */
    public static final ComposableLambda patientMarLambda4 = ComposableLambdaKt.composableLambdaInstance(601600471, false, ComposableSingletons$PatientMARScreenKt$lambda_4$1.INSTANCE);
}
