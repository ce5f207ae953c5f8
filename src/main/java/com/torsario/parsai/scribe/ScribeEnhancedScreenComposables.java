/*
 * Holds 41 composable lambdas for the enhanced scribe screen as static constants, created once
 * when the class loads. Each wraps a singleton block object in a Compose ComposableLambda with an
 * integer key. Screens can then pass the same instance on every composition instead of allocating
 * a new lambda.
 */
package com.torsario.parsai.scribe;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas of the enhanced scribe screen.
 */
public abstract class ScribeEnhancedScreenComposables {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group. The
     * false argument turns off tracking of the scopes that call the lambda, which fits a block
     * that is fixed and never replaced.
     */
    public static final ComposableLambda enhancedContent1  = ComposableLambdaKt.composableLambdaInstance(-1097457487, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_1$1.INSTANCE);
    /**
     * The block is the INSTANCE singleton of its lambda class, so the constant captures no
     * per-call state and can be shared by every caller.
     */
    public static final ComposableLambda enhancedContent2  = ComposableLambdaKt.composableLambdaInstance(1049108978,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda enhancedContent3  = ComposableLambdaKt.composableLambdaInstance(-1252042581,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda enhancedContent4  = ComposableLambdaKt.composableLambdaInstance(-335939716,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda enhancedContent5  = ComposableLambdaKt.composableLambdaInstance(40038350,    false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda enhancedContent6  = ComposableLambdaKt.composableLambdaInstance(-64239176,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda enhancedContent7  = ComposableLambdaKt.composableLambdaInstance(-1374720877, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda enhancedContent8  = ComposableLambdaKt.composableLambdaInstance(1314713711,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda enhancedContent9  = ComposableLambdaKt.composableLambdaInstance(907813185,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda enhancedContent10 = ComposableLambdaKt.composableLambdaInstance(618069820,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_10$1.INSTANCE);
    /**
     * These fields are static final, so they are assigned in declaration order during class
     * initialization and cannot be reassigned later.
     */
    public static final ComposableLambda enhancedContent11 = ComposableLambdaKt.composableLambdaInstance(-2011023781, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda enhancedContent12 = ComposableLambdaKt.composableLambdaInstance(775962258,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda enhancedContent13 = ComposableLambdaKt.composableLambdaInstance(-240267980,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda enhancedContent14 = ComposableLambdaKt.composableLambdaInstance(-1358448493, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda enhancedContent15 = ComposableLambdaKt.composableLambdaInstance(-1853302397, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda enhancedContent16 = ComposableLambdaKt.composableLambdaInstance(-181385275,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda enhancedContent17 = ComposableLambdaKt.composableLambdaInstance(-429025397,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda enhancedContent18 = ComposableLambdaKt.composableLambdaInstance(-767028572,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda enhancedContent19 = ComposableLambdaKt.composableLambdaInstance(430636945,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda enhancedContent20 = ComposableLambdaKt.composableLambdaInstance(805495695,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_20$1.INSTANCE);
    /**
     * Reading any one of these constants loads the class, which creates all 41 lambdas at the same
     * time.
     */
    public static final ComposableLambda enhancedContent21 = ComposableLambdaKt.composableLambdaInstance(1074862456,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda enhancedContent22 = ComposableLambdaKt.composableLambdaInstance(-130589088,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda enhancedContent23 = ComposableLambdaKt.composableLambdaInstance(-344436329,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda enhancedContent24 = ComposableLambdaKt.composableLambdaInstance(-750698601,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_24$1.INSTANCE);
    public static final ComposableLambda enhancedContent25 = ComposableLambdaKt.composableLambdaInstance(-171932456,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_25$1.INSTANCE);
    public static final ComposableLambda enhancedContent26 = ComposableLambdaKt.composableLambdaInstance(-982749123,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_26$1.INSTANCE);
    public static final ComposableLambda enhancedContent27 = ComposableLambdaKt.composableLambdaInstance(684890197,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_27$1.INSTANCE);
    public static final ComposableLambda enhancedContent28 = ComposableLambdaKt.composableLambdaInstance(2088901840,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_28$1.INSTANCE);
    public static final ComposableLambda enhancedContent29 = ComposableLambdaKt.composableLambdaInstance(-1200049375, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_29$1.INSTANCE);
    public static final ComposableLambda enhancedContent30 = ComposableLambdaKt.composableLambdaInstance(400751420,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_30$1.INSTANCE);
    /**
     * The number in each field name matches the number in its block's class name; for example,
     * enhancedContent31 wraps lambda_31.
     */
    public static final ComposableLambda enhancedContent31 = ComposableLambdaKt.composableLambdaInstance(-753132429,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_31$1.INSTANCE);
    public static final ComposableLambda enhancedContent32 = ComposableLambdaKt.composableLambdaInstance(662772098,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_32$1.INSTANCE);
    public static final ComposableLambda enhancedContent33 = ComposableLambdaKt.composableLambdaInstance(-1474936185, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_33$1.INSTANCE);
    public static final ComposableLambda enhancedContent34 = ComposableLambdaKt.composableLambdaInstance(2002638738,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_34$1.INSTANCE);
    public static final ComposableLambda enhancedContent35 = ComposableLambdaKt.composableLambdaInstance(-1170601119, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_35$1.INSTANCE);
    public static final ComposableLambda enhancedContent36 = ComposableLambdaKt.composableLambdaInstance(1209583270,  false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_36$1.INSTANCE);
    public static final ComposableLambda enhancedContent37 = ComposableLambdaKt.composableLambdaInstance(847821047,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_37$1.INSTANCE);
    public static final ComposableLambda enhancedContent38 = ComposableLambdaKt.composableLambdaInstance(-95992274,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_38$1.INSTANCE);
    public static final ComposableLambda enhancedContent39 = ComposableLambdaKt.composableLambdaInstance(634344398,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_39$1.INSTANCE);
    public static final ComposableLambda enhancedContent40 = ComposableLambdaKt.composableLambdaInstance(897006831,   false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_40$1.INSTANCE);
    /**
     * Last of the 41 constants; a new lambda added here needs its own field and a block class of
     * its own.
     */
    public static final ComposableLambda enhancedContent41 = ComposableLambdaKt.composableLambdaInstance(-1766547126, false, ComposableSingletons$ScribeEnhancedScreenKt$lambda_41$1.INSTANCE);
}
