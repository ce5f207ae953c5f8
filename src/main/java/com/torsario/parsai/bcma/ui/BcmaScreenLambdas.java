/*
 * Creates 19 Compose lambda wrappers for the ComposableSingletons$BCMAScreenKt blocks in one
 * static initializer and exposes them as constant fields. Each composition that reads a field
 * reuses one object instead of allocating a lambda. Every wrapper is built by
 * composableLambdaInstance from a key, a tracked flag of false and the block's INSTANCE.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is never instantiated, because it is abstract and every member is static. Its only
 * state is the 19 fields set during class initialization, which happens once and is finished
 * before any other thread can read them.
 */
public abstract class BcmaScreenLambdas {
    /**
     * Field bcmaLambdaN always receives the block from the class with suffix lambda_N, so a field
     * and its block can be matched by number.
     */
    public static final ComposableLambda bcmaLambda1;
    public static final ComposableLambda bcmaLambda2;
    public static final ComposableLambda bcmaLambda3;
    public static final ComposableLambda bcmaLambda4;
    public static final ComposableLambda bcmaLambda5;
    public static final ComposableLambda bcmaLambda6;
    public static final ComposableLambda bcmaLambda7;
    public static final ComposableLambda bcmaLambda8;
    public static final ComposableLambda bcmaLambda9;
    public static final ComposableLambda bcmaLambda10;
    public static final ComposableLambda bcmaLambda11;
    public static final ComposableLambda bcmaLambda12;
    public static final ComposableLambda bcmaLambda13;
    public static final ComposableLambda bcmaLambda14;
    public static final ComposableLambda bcmaLambda15;
    public static final ComposableLambda bcmaLambda16;
    public static final ComposableLambda bcmaLambda17;
    public static final ComposableLambda bcmaLambda18;
    public static final ComposableLambda bcmaLambda19;

    static {
        // Whenever the wrapper is invoked, it starts a restart group keyed by the first argument.
        // With tracked set to false it does not remember its callers' scopes, which is enough
        // because this class never swaps a block after creating it.
        bcmaLambda1 = ComposableLambdaKt.composableLambdaInstance(1537591747, false,
                ComposableSingletons$BCMAScreenKt$lambda_1$1.INSTANCE);
        bcmaLambda2 = ComposableLambdaKt.composableLambdaInstance(175707601, false,
                ComposableSingletons$BCMAScreenKt$lambda_2$1.INSTANCE);
        bcmaLambda3 = ComposableLambdaKt.composableLambdaInstance(188682194, false,
                ComposableSingletons$BCMAScreenKt$lambda_3$1.INSTANCE);
        bcmaLambda4 = ComposableLambdaKt.composableLambdaInstance(-642916565, false,
                ComposableSingletons$BCMAScreenKt$lambda_4$1.INSTANCE);
        bcmaLambda5 = ComposableLambdaKt.composableLambdaInstance(-1515327127, false,
                ComposableSingletons$BCMAScreenKt$lambda_5$1.INSTANCE);
        bcmaLambda6 = ComposableLambdaKt.composableLambdaInstance(-1273707900, false,
                ComposableSingletons$BCMAScreenKt$lambda_6$1.INSTANCE);
        bcmaLambda7 = ComposableLambdaKt.composableLambdaInstance(1840492617, false,
                ComposableSingletons$BCMAScreenKt$lambda_7$1.INSTANCE);
        bcmaLambda8 = ComposableLambdaKt.composableLambdaInstance(-294209401, false,
                ComposableSingletons$BCMAScreenKt$lambda_8$1.INSTANCE);
        bcmaLambda9 = ComposableLambdaKt.composableLambdaInstance(-1237014870, false,
                ComposableSingletons$BCMAScreenKt$lambda_9$1.INSTANCE);
        // None of these calls depends on another, so their order is free. An exception from any of
        // them, however, leaves the class failed, and later reads throw NoClassDefFoundError.
        bcmaLambda10 = ComposableLambdaKt.composableLambdaInstance(-680475039, false,
                ComposableSingletons$BCMAScreenKt$lambda_10$1.INSTANCE);
        bcmaLambda11 = ComposableLambdaKt.composableLambdaInstance(70363284, false,
                ComposableSingletons$BCMAScreenKt$lambda_11$1.INSTANCE);
        bcmaLambda12 = ComposableLambdaKt.composableLambdaInstance(829546786, false,
                ComposableSingletons$BCMAScreenKt$lambda_12$1.INSTANCE);
        bcmaLambda13 = ComposableLambdaKt.composableLambdaInstance(-1897377444, false,
                ComposableSingletons$BCMAScreenKt$lambda_13$1.INSTANCE);
        bcmaLambda14 = ComposableLambdaKt.composableLambdaInstance(731374611, false,
                ComposableSingletons$BCMAScreenKt$lambda_14$1.INSTANCE);
        bcmaLambda15 = ComposableLambdaKt.composableLambdaInstance(1513086295, false,
                ComposableSingletons$BCMAScreenKt$lambda_15$1.INSTANCE);
        bcmaLambda16 = ComposableLambdaKt.composableLambdaInstance(-1407889515, false,
                ComposableSingletons$BCMAScreenKt$lambda_16$1.INSTANCE);
        bcmaLambda17 = ComposableLambdaKt.composableLambdaInstance(-754087446, false,
                ComposableSingletons$BCMAScreenKt$lambda_17$1.INSTANCE);
        bcmaLambda18 = ComposableLambdaKt.composableLambdaInstance(89214259, false,
                ComposableSingletons$BCMAScreenKt$lambda_18$1.INSTANCE);
        // This is the final assignment; once it returns, every field holds a wrapper and the class
        // is ready.
        bcmaLambda19 = ComposableLambdaKt.composableLambdaInstance(522139505, false,
                ComposableSingletons$BCMAScreenKt$lambda_19$1.INSTANCE);
    }
}
