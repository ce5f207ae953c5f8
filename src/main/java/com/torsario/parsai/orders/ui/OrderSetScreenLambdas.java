/*
 * Holds twenty-four ready-made composable lambdas for the order-set screen as static constants, so
 * a slot-taking composable can receive the same object on every composition instead of a new one.
 * Each constant wraps the shared INSTANCE of one ComposableSingletons$OrderSetScreenKt$lambda_N$1
 * class through ComposableLambdaKt.composableLambdaInstance, which pairs that block with an int
 * group key and a tracked flag of false. The constants share no mutable state and need no call
 * order. The JVM builds them once, top to bottom, when the class is first initialized, and a field
 * read from another class triggers that.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and holding only static fields, so callers reach its lambdas through the class name and
 * no instance is ever needed.
 */
public abstract class OrderSetScreenLambdas {

    /**
     * The first argument is the group key the Compose runtime opens when this lambda is invoked.
     * Changing it makes the runtime see a different group at that call site, so state remembered
     * inside the lambda is dropped on the next composition. With tracked set to false, the lambda
     * does not record the scopes that call it for later invalidation. That costs nothing here,
     * because the final field never gets a new block.
     */
    public static final ComposableLambda orderSetScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(160366082, false, ComposableSingletons$OrderSetScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(-382566973, false, ComposableSingletons$OrderSetScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(750909844, false, ComposableSingletons$OrderSetScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(-1455977982, false, ComposableSingletons$OrderSetScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(1033486019, false, ComposableSingletons$OrderSetScreenKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(694423420, false, ComposableSingletons$OrderSetScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(-460526096, false, ComposableSingletons$OrderSetScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(-1413215092, false, ComposableSingletons$OrderSetScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(289807922, false, ComposableSingletons$OrderSetScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(1674064635, false, ComposableSingletons$OrderSetScreenKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(-699306932, false, ComposableSingletons$OrderSetScreenKt$lambda_11$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda12 = ComposableLambdaKt.composableLambdaInstance(-5955401, false, ComposableSingletons$OrderSetScreenKt$lambda_12$1.INSTANCE);

    /**
     * Every key in this file differs from the others: 1552938848 here differs from 160366082 in
     * the first field and from 1564541104 in the last. Any constant added alongside these should
     * take a key none of its neighbours uses, so that two lambdas never share one group identity.
     */
    public static final ComposableLambda orderSetScreenLambda13 = ComposableLambdaKt.composableLambdaInstance(1552938848, false, ComposableSingletons$OrderSetScreenKt$lambda_13$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda14 = ComposableLambdaKt.composableLambdaInstance(-315963040, false, ComposableSingletons$OrderSetScreenKt$lambda_14$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda15 = ComposableLambdaKt.composableLambdaInstance(-1162176055, false, ComposableSingletons$OrderSetScreenKt$lambda_15$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda16 = ComposableLambdaKt.composableLambdaInstance(-1919966913, false, ComposableSingletons$OrderSetScreenKt$lambda_16$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda17 = ComposableLambdaKt.composableLambdaInstance(1528787368, false, ComposableSingletons$OrderSetScreenKt$lambda_17$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda18 = ComposableLambdaKt.composableLambdaInstance(770996510, false, ComposableSingletons$OrderSetScreenKt$lambda_18$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda19 = ComposableLambdaKt.composableLambdaInstance(332341365, false, ComposableSingletons$OrderSetScreenKt$lambda_19$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda20 = ComposableLambdaKt.composableLambdaInstance(-368183292, false, ComposableSingletons$OrderSetScreenKt$lambda_20$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda21 = ComposableLambdaKt.composableLambdaInstance(114824329, false, ComposableSingletons$OrderSetScreenKt$lambda_21$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda22 = ComposableLambdaKt.composableLambdaInstance(-667358438, false, ComposableSingletons$OrderSetScreenKt$lambda_22$1.INSTANCE);

    public static final ComposableLambda orderSetScreenLambda23 = ComposableLambdaKt.composableLambdaInstance(895022609, false, ComposableSingletons$OrderSetScreenKt$lambda_23$1.INSTANCE);

    /**
     * Last of the twenty-four, initialized after the other twenty-three. An initializer placed
     * later in the class body could read all of them already set.
     */
    public static final ComposableLambda orderSetScreenLambda24 = ComposableLambdaKt.composableLambdaInstance(1564541104, false, ComposableSingletons$OrderSetScreenKt$lambda_24$1.INSTANCE);
}
