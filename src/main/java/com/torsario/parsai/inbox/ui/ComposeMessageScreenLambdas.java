/*
 * Holds 23 Compose lambdas as public static constants. Each is made once by
 * ComposableLambdaKt.composableLambdaInstance from an integer key, a tracked flag of false, and
 * the INSTANCE singleton of the class whose name ends in the same lambda number. All 23 are
 * created together when the class is first initialized, in declaration order, and every later read
 * returns the same ComposableLambda objects. The class is abstract, so it cannot be instantiated
 * directly, and its fields are read statically.
 */
package com.torsario.parsai.inbox.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeMessageScreenLambdas {
    /**
     * The first argument is the key handed to composableLambdaInstance, and it differs for every
     * field in this class. The second argument, false, is the tracked flag.
     */
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(-288401224, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda_2 = ComposableLambdaKt.composableLambdaInstance(323186361, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda_3 = ComposableLambdaKt.composableLambdaInstance(-303871446, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda_4 = ComposableLambdaKt.composableLambdaInstance(-795513443, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_4$1.INSTANCE);
    /**
     * The suffix of each field name matches the one in its singleton class name, so lambda_5 wraps
     * the lambda_5$1 INSTANCE. Keep that pairing when adding or reordering entries.
     */
    public static final ComposableLambda lambda_5 = ComposableLambdaKt.composableLambdaInstance(1848836084, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda_6 = ComposableLambdaKt.composableLambdaInstance(1536488582, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda_7 = ComposableLambdaKt.composableLambdaInstance(287620869, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda_8 = ComposableLambdaKt.composableLambdaInstance(2037763293, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_8$1.INSTANCE);
    /**
     * The block passed in is a shared INSTANCE rather than a new object, so each ComposableLambda
     * here wraps the same body object on every use.
     */
    public static final ComposableLambda lambda_9 = ComposableLambdaKt.composableLambdaInstance(2092415266, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda lambda_10 = ComposableLambdaKt.composableLambdaInstance(1996358595, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda_11 = ComposableLambdaKt.composableLambdaInstance(-1585413005, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda_12 = ComposableLambdaKt.composableLambdaInstance(-1739186060, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_12$1.INSTANCE);
    /**
     * Fields are public static final, so callers read these values directly, and none of them can
     * be reassigned after class initialization.
     */
    public static final ComposableLambda lambda_13 = ComposableLambdaKt.composableLambdaInstance(861481018, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda_14 = ComposableLambdaKt.composableLambdaInstance(620688441, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda lambda_15 = ComposableLambdaKt.composableLambdaInstance(1588414014, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda_16 = ComposableLambdaKt.composableLambdaInstance(1219194286, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_16$1.INSTANCE);
    /**
     * A new entry needs its own key as well as its own singleton class, like the fields around it.
     */
    public static final ComposableLambda lambda_17 = ComposableLambdaKt.composableLambdaInstance(1101557517, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda lambda_18 = ComposableLambdaKt.composableLambdaInstance(-954476607, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda lambda_19 = ComposableLambdaKt.composableLambdaInstance(-2139600798, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda lambda_20 = ComposableLambdaKt.composableLambdaInstance(-2124019907, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda lambda_21 = ComposableLambdaKt.composableLambdaInstance(455582584, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda lambda_22 = ComposableLambdaKt.composableLambdaInstance(-1468485095, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_22$1.INSTANCE);
    /**
     * lambda_23 is the last field initialized, so every earlier field already exists when it is
     * created.
     */
    public static final ComposableLambda lambda_23 = ComposableLambdaKt.composableLambdaInstance(1132157684, false,
            ComposableSingletons$ComposeMessageScreenKt$lambda_23$1.INSTANCE);
}
