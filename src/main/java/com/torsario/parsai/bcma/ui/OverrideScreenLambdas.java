/*
 * Holds nineteen composable lambdas as static constants, each built once when the class is first
 * initialized and then shared by every read. Every field follows one pattern:
 * composableLambdaInstance receives an integer key, false, and the INSTANCE singleton of the
 * matching numbered ComposableSingletons$OverrideScreenKt class.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and declares no constructors or methods, so it is never instantiated here
 * and callers read its fields directly.
 */
public abstract class OverrideScreenLambdas {

    /**
     * Each field pairs one integer key with one singleton body, and all nineteen keys in this
     * class are distinct. Swapping keys between fields changes which key each body is created
     * with.
     */
    public static final ComposableLambda overrideLambda1 = ComposableLambdaKt.composableLambdaInstance(-350803611, false, ComposableSingletons$OverrideScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda overrideLambda2 = ComposableLambdaKt.composableLambdaInstance(1452311286, false, ComposableSingletons$OverrideScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda overrideLambda3 = ComposableLambdaKt.composableLambdaInstance(-1150601519, false, ComposableSingletons$OverrideScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda overrideLambda4 = ComposableLambdaKt.composableLambdaInstance(1324405695, false, ComposableSingletons$OverrideScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda overrideLambda5 = ComposableLambdaKt.composableLambdaInstance(1433076389, false, ComposableSingletons$OverrideScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda overrideLambda6 = ComposableLambdaKt.composableLambdaInstance(-1340601568, false, ComposableSingletons$OverrideScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda overrideLambda7 = ComposableLambdaKt.composableLambdaInstance(-987945054, false, ComposableSingletons$OverrideScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda overrideLambda8 = ComposableLambdaKt.composableLambdaInstance(-654668201, false, ComposableSingletons$OverrideScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda overrideLambda9 = ComposableLambdaKt.composableLambdaInstance(1425738825, false, ComposableSingletons$OverrideScreenKt$lambda_9$1.INSTANCE);
    /**
     * Numbering continues past nine with lambda_10. The field suffix and the class suffix match
     * one to one, which keeps the mapping from field to body easy to check.
     */
    public static final ComposableLambda overrideLambda10 = ComposableLambdaKt.composableLambdaInstance(1026232395, false, ComposableSingletons$OverrideScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda overrideLambda11 = ComposableLambdaKt.composableLambdaInstance(2013031106, false, ComposableSingletons$OverrideScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda overrideLambda12 = ComposableLambdaKt.composableLambdaInstance(2011415315, false, ComposableSingletons$OverrideScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda overrideLambda13 = ComposableLambdaKt.composableLambdaInstance(1558159662, false, ComposableSingletons$OverrideScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda overrideLambda14 = ComposableLambdaKt.composableLambdaInstance(-1054433603, false, ComposableSingletons$OverrideScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda overrideLambda15 = ComposableLambdaKt.composableLambdaInstance(-1281654593, false, ComposableSingletons$OverrideScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda overrideLambda16 = ComposableLambdaKt.composableLambdaInstance(-1549991770, false, ComposableSingletons$OverrideScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda overrideLambda17 = ComposableLambdaKt.composableLambdaInstance(-866031064, false, ComposableSingletons$OverrideScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda overrideLambda18 = ComposableLambdaKt.composableLambdaInstance(-1104454459, false, ComposableSingletons$OverrideScreenKt$lambda_18$1.INSTANCE);
    /**
     * This is the last of the nineteen. Another body would need a new field with its own key and
     * the next numbered singleton.
     */
    public static final ComposableLambda overrideLambda19 = ComposableLambdaKt.composableLambdaInstance(-420493753, false, ComposableSingletons$OverrideScreenKt$lambda_19$1.INSTANCE);
}
