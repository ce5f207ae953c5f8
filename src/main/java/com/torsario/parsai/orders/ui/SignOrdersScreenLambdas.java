/*
 * Declares sixteen shared composable lambdas for the sign-orders screen as constants on one holder
 * class. Each is a ComposableLambda produced by composableLambdaInstance from a distinct group key
 * and the INSTANCE singleton of a ComposableSingletons$SignOrdersScreenKt$lambda_N$1 class, with
 * tracking disabled. Because the fields are static and final, they are created once per class
 * load, and every use after that returns the same object.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SignOrdersScreenLambdas {

    /**
     * The wrapped INSTANCE is a single shared object, so this field adds only the key and tracking
     * flag around it. Invoking the ComposableLambda runs that block inside a group keyed by
     * 1065034523.
     */
    public static final ComposableLambda signOrdersScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(1065034523, false, ComposableSingletons$SignOrdersScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(1172029183, false, ComposableSingletons$SignOrdersScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(142192217, false, ComposableSingletons$SignOrdersScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(1126073346, false, ComposableSingletons$SignOrdersScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-1220955782, false, ComposableSingletons$SignOrdersScreenKt$lambda_5$1.INSTANCE);

    /**
     * A small key such as -185657 works like the large ones. What matters to the runtime is only
     * that it stays the same between compositions and differs from the keys of the sibling lambdas
     * in this file.
     */
    public static final ComposableLambda signOrdersScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(-185657, false, ComposableSingletons$SignOrdersScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(1943790085, false, ComposableSingletons$SignOrdersScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(1335191939, false, ComposableSingletons$SignOrdersScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(2027286830, false, ComposableSingletons$SignOrdersScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(846273348, false, ComposableSingletons$SignOrdersScreenKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(618175763, false, ComposableSingletons$SignOrdersScreenKt$lambda_11$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda12 = ComposableLambdaKt.composableLambdaInstance(-285101565, false, ComposableSingletons$SignOrdersScreenKt$lambda_12$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda13 = ComposableLambdaKt.composableLambdaInstance(-1176490990, false, ComposableSingletons$SignOrdersScreenKt$lambda_13$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda14 = ComposableLambdaKt.composableLambdaInstance(-931402090, false, ComposableSingletons$SignOrdersScreenKt$lambda_14$1.INSTANCE);

    public static final ComposableLambda signOrdersScreenLambda15 = ComposableLambdaKt.composableLambdaInstance(-738470889, false, ComposableSingletons$SignOrdersScreenKt$lambda_15$1.INSTANCE);

    /**
     * Sixteenth and last constant. It is set only after the fifteen above it, and, like them, it
     * is never reassigned.
     */
    public static final ComposableLambda signOrdersScreenLambda16 = ComposableLambdaKt.composableLambdaInstance(892909608, false, ComposableSingletons$SignOrdersScreenKt$lambda_16$1.INSTANCE);
}
