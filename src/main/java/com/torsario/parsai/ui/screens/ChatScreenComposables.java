/*
 * Holds twenty-six ready-made composable lambdas for the chat screen as static final fields. Each
 * field passes an integer key, a false tracking flag and the shared INSTANCE of its matching
 * ComposableSingletons$ChatScreenKt block class to ComposableLambdaKt.composableLambdaInstance.
 * One ComposableLambda per block therefore exists for as long as the class stays loaded. Code that
 * needs one of these blocks reads the field and gets the same object on every recomposition rather
 * than a fresh lambda. The class cannot be instantiated directly and declares nothing but these
 * fields.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChatScreenComposables {

    /**
     * Static initializers run top to bottom the first time the class is used. Reading any field,
     * even lambda26, builds all 26 lambdas and loads each referenced block class first.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1612268229, false, ComposableSingletons$ChatScreenKt$lambda_1$1.INSTANCE);
    /**
     * The first argument is this lambda's key. Each of the 26 keys in this class differs from the
     * others, so each lambda gets its own identity in the runtime.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(793538492, false, ComposableSingletons$ChatScreenKt$lambda_2$1.INSTANCE);
    /**
     * With the tracking flag false, the lambda does not record the composition scopes that invoke
     * it. Swapping its block later would not by itself mark those callers for recomposition.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-281455740, false, ComposableSingletons$ChatScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(114696661, false, ComposableSingletons$ChatScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1421972556, false, ComposableSingletons$ChatScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1866072051, false, ComposableSingletons$ChatScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1279978103, false, ComposableSingletons$ChatScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-370092633, false, ComposableSingletons$ChatScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(967743177, false, ComposableSingletons$ChatScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1386589934, false, ComposableSingletons$ChatScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(600723530, false, ComposableSingletons$ChatScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-780625218, false, ComposableSingletons$ChatScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1108419229, false, ComposableSingletons$ChatScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1429995123, false, ComposableSingletons$ChatScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1797338289, false, ComposableSingletons$ChatScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(986698727, false, ComposableSingletons$ChatScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(95309302, false, ComposableSingletons$ChatScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-2130257396, false, ComposableSingletons$ChatScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(1333961499, false, ComposableSingletons$ChatScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(792249187, false, ComposableSingletons$ChatScreenKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1896579632, false, ComposableSingletons$ChatScreenKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(1888962503, false, ComposableSingletons$ChatScreenKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-1664634993, false, ComposableSingletons$ChatScreenKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(1264082166, false, ComposableSingletons$ChatScreenKt$lambda_24$1.INSTANCE);
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(1063621628, false, ComposableSingletons$ChatScreenKt$lambda_25$1.INSTANCE);
    /**
     * Last of the set. Nothing here refers to the fields by index or count, so a further lambda
     * needs only its own field, key and block class.
     */
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(2029184445, false, ComposableSingletons$ChatScreenKt$lambda_26$1.INSTANCE);

}
