/*
 * Holds 25 composable lambdas for the scribe screen as static constants, created once when the
 * class loads. Each wraps a singleton block object in a Compose ComposableLambda with an integer
 * key, so screens reuse one instance per constant rather than allocating a lambda on each
 * composition.
 */
package com.torsario.parsai.scribe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the scribe screen.
 */
public abstract class ScribeScreenComposables {
    /**
     * The key identifies this lambda's group to the Compose runtime, and false turns off tracking
     * of the scopes that call it, since the wrapped block is a fixed singleton.
     */
    public static final ComposableLambda scribeContent1  = ComposableLambdaKt.composableLambdaInstance(-1656011246, false, ComposableSingletons$ScribeScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda scribeContent2  = ComposableLambdaKt.composableLambdaInstance(-498695197,  false, ComposableSingletons$ScribeScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda scribeContent3  = ComposableLambdaKt.composableLambdaInstance(-635237835,  false, ComposableSingletons$ScribeScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda scribeContent4  = ComposableLambdaKt.composableLambdaInstance(786404453,   false, ComposableSingletons$ScribeScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda scribeContent5  = ComposableLambdaKt.composableLambdaInstance(-29139286,   false, ComposableSingletons$ScribeScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda scribeContent6  = ComposableLambdaKt.composableLambdaInstance(417028884,   false, ComposableSingletons$ScribeScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda scribeContent7  = ComposableLambdaKt.composableLambdaInstance(2004932107,  false, ComposableSingletons$ScribeScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda scribeContent8  = ComposableLambdaKt.composableLambdaInstance(1168137164,  false, ComposableSingletons$ScribeScreenKt$lambda_8$1.INSTANCE);
    /**
     * The number in each field name matches its block's class name; for example, scribeContent9
     * wraps lambda_9.
     */
    public static final ComposableLambda scribeContent9  = ComposableLambdaKt.composableLambdaInstance(-1193670689, false, ComposableSingletons$ScribeScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda scribeContent10 = ComposableLambdaKt.composableLambdaInstance(-1940936739, false, ComposableSingletons$ScribeScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda scribeContent11 = ComposableLambdaKt.composableLambdaInstance(1890112125,  false, ComposableSingletons$ScribeScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda scribeContent12 = ComposableLambdaKt.composableLambdaInstance(-1149204522, false, ComposableSingletons$ScribeScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda scribeContent13 = ComposableLambdaKt.composableLambdaInstance(56341507,     false, ComposableSingletons$ScribeScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda scribeContent14 = ComposableLambdaKt.composableLambdaInstance(554562213,   false, ComposableSingletons$ScribeScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda scribeContent15 = ComposableLambdaKt.composableLambdaInstance(-804690246,  false, ComposableSingletons$ScribeScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda scribeContent16 = ComposableLambdaKt.composableLambdaInstance(-192206479,  false, ComposableSingletons$ScribeScreenKt$lambda_16$1.INSTANCE);
    /**
     * Being static final, these constants are assigned in declaration order when the class
     * initializes and are never reassigned.
     */
    public static final ComposableLambda scribeContent17 = ComposableLambdaKt.composableLambdaInstance(-583854223,  false, ComposableSingletons$ScribeScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda scribeContent18 = ComposableLambdaKt.composableLambdaInstance(381708594,   false, ComposableSingletons$ScribeScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda scribeContent19 = ComposableLambdaKt.composableLambdaInstance(-1182541940, false, ComposableSingletons$ScribeScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda scribeContent20 = ComposableLambdaKt.composableLambdaInstance(-1949266486, false, ComposableSingletons$ScribeScreenKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda scribeContent21 = ComposableLambdaKt.composableLambdaInstance(358317849,    false, ComposableSingletons$ScribeScreenKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda scribeContent22 = ComposableLambdaKt.composableLambdaInstance(-1220358434, false, ComposableSingletons$ScribeScreenKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda scribeContent23 = ComposableLambdaKt.composableLambdaInstance(1057278884,  false, ComposableSingletons$ScribeScreenKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda scribeContent24 = ComposableLambdaKt.composableLambdaInstance(-2045483579, false, ComposableSingletons$ScribeScreenKt$lambda_24$1.INSTANCE);
    /**
     * Last of the 25 constants; reading any one of them creates all of them together.
     */
    public static final ComposableLambda scribeContent25 = ComposableLambdaKt.composableLambdaInstance(391992608,   false, ComposableSingletons$ScribeScreenKt$lambda_25$1.INSTANCE);
}
