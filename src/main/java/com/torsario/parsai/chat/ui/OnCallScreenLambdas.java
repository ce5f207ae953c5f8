/*
 * Holds seventeen shared ComposableLambda instances, each created once when the class is
 * initialized by wrapping the INSTANCE singleton of the matching
 * ComposableSingletons$OnCallScreenKt$lambda_N$1 class. Callers read these public static fields
 * instead of building new lambda objects, so every use of a given field sees the same instance for
 * the life of the class. The class is abstract and declares no constructor or methods, so it is
 * only a holder for these fields, and nothing has to be called before reading them.
 */
package com.torsario.parsai.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnCallScreenLambdas {
    /**
     * Each call passes an integer key, false for the tracked argument, and the block to wrap; all
     * seventeen keys here differ from one another.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(937495013, false, ComposableSingletons$OnCallScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1265690244, false, ComposableSingletons$OnCallScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1956513003, false, ComposableSingletons$OnCallScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2106053414, false, ComposableSingletons$OnCallScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-2069372053, false, ComposableSingletons$OnCallScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-348328915, false, ComposableSingletons$OnCallScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(226396681, false, ComposableSingletons$OnCallScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1918435864, false, ComposableSingletons$OnCallScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1590539108, false, ComposableSingletons$OnCallScreenKt$lambda_9$1.INSTANCE);

    /**
     * Numbering runs without gaps from lambda1 to lambda17, and each field's number matches the
     * lambda_N suffix of the block it wraps.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1408805859, false, ComposableSingletons$OnCallScreenKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(65703407, false, ComposableSingletons$OnCallScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1660388818, false, ComposableSingletons$OnCallScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1778025587, false, ComposableSingletons$OnCallScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(2098936009, false, ComposableSingletons$OnCallScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1491777664, false, ComposableSingletons$OnCallScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1902347329, false, ComposableSingletons$OnCallScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(930528006, false, ComposableSingletons$OnCallScreenKt$lambda_17$1.INSTANCE);
}
