/*
 * Holds 22 Compose lambdas as public static constants. Each is built once by
 * ComposableLambdaKt.composableLambdaInstance from an integer key, the tracked flag false, and the
 * INSTANCE singleton of the InboxScreenKt class with the matching lambda number. Class
 * initialization creates all of them in declaration order, and later reads keep returning those
 * same ComposableLambda objects. Being abstract, the class cannot be instantiated directly and
 * serves only as a place for these static fields.
 */
package com.torsario.parsai.inbox.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InboxScreenLambdas {
    /**
     * Each call passes a key that is unique within this class, false as the tracked flag, and the
     * shared INSTANCE of the matching body class.
     */
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1549583036, false,
            ComposableSingletons$InboxScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda_2 = ComposableLambdaKt.composableLambdaInstance(2123217591, false,
            ComposableSingletons$InboxScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda_3 = ComposableLambdaKt.composableLambdaInstance(1755992573, false,
            ComposableSingletons$InboxScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda_4 = ComposableLambdaKt.composableLambdaInstance(1167039860, false,
            ComposableSingletons$InboxScreenKt$lambda_4$1.INSTANCE);
    /**
     * Field numbers line up with the singleton class names, so lambda_5 here wraps the lambda_5$1
     * INSTANCE of the inbox screen. A renumbered field must keep that match.
     */
    public static final ComposableLambda lambda_5 = ComposableLambdaKt.composableLambdaInstance(1469636845, false,
            ComposableSingletons$InboxScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda_6 = ComposableLambdaKt.composableLambdaInstance(1047901334, false,
            ComposableSingletons$InboxScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda_7 = ComposableLambdaKt.composableLambdaInstance(1820943285, false,
            ComposableSingletons$InboxScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda_8 = ComposableLambdaKt.composableLambdaInstance(-1700982060, false,
            ComposableSingletons$InboxScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda_9 = ComposableLambdaKt.composableLambdaInstance(656538477, false,
            ComposableSingletons$InboxScreenKt$lambda_9$1.INSTANCE);
    /**
     * Because the body objects are singletons, wrapping them here creates no per-use state; each
     * ComposableLambda is a single object for the whole process.
     */
    public static final ComposableLambda lambda_10 = ComposableLambdaKt.composableLambdaInstance(-1840978356, false,
            ComposableSingletons$InboxScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda_11 = ComposableLambdaKt.composableLambdaInstance(138906974, false,
            ComposableSingletons$InboxScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda_12 = ComposableLambdaKt.composableLambdaInstance(-1453096569, false,
            ComposableSingletons$InboxScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda_13 = ComposableLambdaKt.composableLambdaInstance(1772929465, false,
            ComposableSingletons$InboxScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda_14 = ComposableLambdaKt.composableLambdaInstance(-1088160862, false,
            ComposableSingletons$InboxScreenKt$lambda_14$1.INSTANCE);
    /**
     * These constants are final, so no code can swap one lambda for another after class
     * initialization.
     */
    public static final ComposableLambda lambda_15 = ComposableLambdaKt.composableLambdaInstance(1562857665, false,
            ComposableSingletons$InboxScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda_16 = ComposableLambdaKt.composableLambdaInstance(-699215202, false,
            ComposableSingletons$InboxScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda lambda_17 = ComposableLambdaKt.composableLambdaInstance(-1056655865, false,
            ComposableSingletons$InboxScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda lambda_18 = ComposableLambdaKt.composableLambdaInstance(-2004707831, false,
            ComposableSingletons$InboxScreenKt$lambda_18$1.INSTANCE);
    /**
     * Adding an entry means choosing a key not used by any field above and pointing at its own
     * singleton class.
     */
    public static final ComposableLambda lambda_19 = ComposableLambdaKt.composableLambdaInstance(-1521700210, false,
            ComposableSingletons$InboxScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda lambda_20 = ComposableLambdaKt.composableLambdaInstance(-849214890, false,
            ComposableSingletons$InboxScreenKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda lambda_21 = ComposableLambdaKt.composableLambdaInstance(-1296614059, false,
            ComposableSingletons$InboxScreenKt$lambda_21$1.INSTANCE);
    /**
     * lambda_22 is initialized last, after every earlier field in this class.
     */
    public static final ComposableLambda lambda_22 = ComposableLambdaKt.composableLambdaInstance(2032559194, false,
            ComposableSingletons$InboxScreenKt$lambda_22$1.INSTANCE);
}
