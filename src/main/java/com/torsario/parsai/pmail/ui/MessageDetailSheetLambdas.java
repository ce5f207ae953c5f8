/*
 * Holds twenty-one composable lambdas for the message detail sheet UI as static singletons, each
 * built once during class initialization from the INSTANCE of its
 * ComposableSingletons$MessageDetailSheetKt holder. Sharing one ComposableLambda per field lets
 * every composition pass the same object, so callers read these fields instead of creating lambdas
 * themselves. The fields are final and there are no methods, so nothing reassigns them after
 * initialization.
 */
package com.torsario.parsai.pmail.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and field-only; it is referenced statically, and nothing in it creates or depends on an
 * instance.
 */
public abstract class MessageDetailSheetLambdas {
    /**
     * The first argument is the runtime group key, and negative values are ordinary ints. The
     * false argument is the tracked flag passed to composableLambdaInstance.
     */
    public static final ComposableLambda messageDetailSheetLambda1 = ComposableLambdaKt.composableLambdaInstance(-1744776541, false, ComposableSingletons$MessageDetailSheetKt$lambda_1$1.INSTANCE);
    /**
     * Declared in text order of names, so 10 through 19 come right after 1. The first access to
     * any field initializes all twenty-one.
     */
    public static final ComposableLambda messageDetailSheetLambda10 = ComposableLambdaKt.composableLambdaInstance(1907621994, false, ComposableSingletons$MessageDetailSheetKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda11 = ComposableLambdaKt.composableLambdaInstance(547524682, false, ComposableSingletons$MessageDetailSheetKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda12 = ComposableLambdaKt.composableLambdaInstance(-1623363801, false, ComposableSingletons$MessageDetailSheetKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda13 = ComposableLambdaKt.composableLambdaInstance(-1337587153, false, ComposableSingletons$MessageDetailSheetKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda14 = ComposableLambdaKt.composableLambdaInstance(-1399763418, false, ComposableSingletons$MessageDetailSheetKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda15 = ComposableLambdaKt.composableLambdaInstance(1030987047, false, ComposableSingletons$MessageDetailSheetKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda16 = ComposableLambdaKt.composableLambdaInstance(1635632162, false, ComposableSingletons$MessageDetailSheetKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda17 = ComposableLambdaKt.composableLambdaInstance(2122705888, false, ComposableSingletons$MessageDetailSheetKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda18 = ComposableLambdaKt.composableLambdaInstance(650854108, false, ComposableSingletons$MessageDetailSheetKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda19 = ComposableLambdaKt.composableLambdaInstance(894390971, false, ComposableSingletons$MessageDetailSheetKt$lambda_19$1.INSTANCE);
    /**
     * Field 2 follows the tens block and wraps lambda_2 even though it sits thirteenth, so match
     * fields to holders by the number in the name, not by position.
     */
    public static final ComposableLambda messageDetailSheetLambda2 = ComposableLambdaKt.composableLambdaInstance(-1861100985, false, ComposableSingletons$MessageDetailSheetKt$lambda_2$1.INSTANCE);
    /**
     * lambda_20 and lambda_21 finish the higher numbers before 3 to 9 resume. A new field needs a
     * key not already used here, so that groups stay distinguishable, and a matching holder class.
     */
    public static final ComposableLambda messageDetailSheetLambda20 = ComposableLambdaKt.composableLambdaInstance(1137927834, false, ComposableSingletons$MessageDetailSheetKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda21 = ComposableLambdaKt.composableLambdaInstance(1157635708, false, ComposableSingletons$MessageDetailSheetKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda3 = ComposableLambdaKt.composableLambdaInstance(-908695298, false, ComposableSingletons$MessageDetailSheetKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda4 = ComposableLambdaKt.composableLambdaInstance(-1307508467, false, ComposableSingletons$MessageDetailSheetKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda5 = ComposableLambdaKt.composableLambdaInstance(544288005, false, ComposableSingletons$MessageDetailSheetKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda6 = ComposableLambdaKt.composableLambdaInstance(-1022456798, false, ComposableSingletons$MessageDetailSheetKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda7 = ComposableLambdaKt.composableLambdaInstance(-913303314, false, ComposableSingletons$MessageDetailSheetKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda messageDetailSheetLambda8 = ComposableLambdaKt.composableLambdaInstance(978461899, false, ComposableSingletons$MessageDetailSheetKt$lambda_8$1.INSTANCE);
    /**
     * Last initializer; it runs after all the others, once per class load.
     */
    public static final ComposableLambda messageDetailSheetLambda9 = ComposableLambdaKt.composableLambdaInstance(15856781, false, ComposableSingletons$MessageDetailSheetKt$lambda_9$1.INSTANCE);
}
