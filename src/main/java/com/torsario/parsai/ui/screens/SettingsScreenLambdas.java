/*
 * Holds composable lambda instances for the settings screen as static fields. Each one is created
 * a single time when this class initializes, and the same object is returned on every access. Each
 * field wraps the singleton INSTANCE of a separate lambda body class through
 * ComposableLambdaKt.composableLambdaInstance, passing an integer key and false for the tracked
 * flag. The fields are independent of one another, and nothing in this class reads or combines
 * them.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsScreenLambdas {

    /**
     * Compose uses the integer as this lambda's group key, so changing it changes how the
     * composition identifies the group. Passing false creates an untracked instance.
     */
    public static final ComposableLambda settingsLambda1 = ComposableLambdaKt.composableLambdaInstance(-481397734, false, ComposableSingletons$SettingsScreenKt$lambda_1$1.INSTANCE);

    /**
     * Static final fields initialize in textual order, so this one is created right after
     * settingsLambda1. The first access to any field creates all twenty-two.
     */
    public static final ComposableLambda settingsLambda2 = ComposableLambdaKt.composableLambdaInstance(220672697, false, ComposableSingletons$SettingsScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda settingsLambda3 = ComposableLambdaKt.composableLambdaInstance(386816216, false, ComposableSingletons$SettingsScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda settingsLambda4 = ComposableLambdaKt.composableLambdaInstance(-1169768800, false, ComposableSingletons$SettingsScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda settingsLambda5 = ComposableLambdaKt.composableLambdaInstance(1024999386, false, ComposableSingletons$SettingsScreenKt$lambda_5$1.INSTANCE);

    /**
     * Keys are plain int values and may be negative, as here.
     */
    public static final ComposableLambda settingsLambda6 = ComposableLambdaKt.composableLambdaInstance(-2087301924, false, ComposableSingletons$SettingsScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda settingsLambda7 = ComposableLambdaKt.composableLambdaInstance(-1689984201, false, ComposableSingletons$SettingsScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda settingsLambda8 = ComposableLambdaKt.composableLambdaInstance(296604414, false, ComposableSingletons$SettingsScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda settingsLambda9 = ComposableLambdaKt.composableLambdaInstance(-6144233, false, ComposableSingletons$SettingsScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda settingsLambda10 = ComposableLambdaKt.composableLambdaInstance(182993919, false, ComposableSingletons$SettingsScreenKt$lambda_10$1.INSTANCE);

    /**
     * Field numbers match the body class numbers one to one; for example, settingsLambda11 wraps
     * lambda_11.
     */
    public static final ComposableLambda settingsLambda11 = ComposableLambdaKt.composableLambdaInstance(-1917205191, false, ComposableSingletons$SettingsScreenKt$lambda_11$1.INSTANCE);

    public static final ComposableLambda settingsLambda12 = ComposableLambdaKt.composableLambdaInstance(89886818, false, ComposableSingletons$SettingsScreenKt$lambda_12$1.INSTANCE);

    public static final ComposableLambda settingsLambda13 = ComposableLambdaKt.composableLambdaInstance(1683193053, false, ComposableSingletons$SettingsScreenKt$lambda_13$1.INSTANCE);

    public static final ComposableLambda settingsLambda14 = ComposableLambdaKt.composableLambdaInstance(1258258591, false, ComposableSingletons$SettingsScreenKt$lambda_14$1.INSTANCE);

    public static final ComposableLambda settingsLambda15 = ComposableLambdaKt.composableLambdaInstance(-1484473080, false, ComposableSingletons$SettingsScreenKt$lambda_15$1.INSTANCE);

    public static final ComposableLambda settingsLambda16 = ComposableLambdaKt.composableLambdaInstance(336644649, false, ComposableSingletons$SettingsScreenKt$lambda_16$1.INSTANCE);

    /**
     * Because the wrapped body is a shared INSTANCE, reading this field allocates nothing new.
     */
    public static final ComposableLambda settingsLambda17 = ComposableLambdaKt.composableLambdaInstance(160932098, false, ComposableSingletons$SettingsScreenKt$lambda_17$1.INSTANCE);

    public static final ComposableLambda settingsLambda18 = ComposableLambdaKt.composableLambdaInstance(1907284955, false, ComposableSingletons$SettingsScreenKt$lambda_18$1.INSTANCE);

    public static final ComposableLambda settingsLambda19 = ComposableLambdaKt.composableLambdaInstance(-1853274049, false, ComposableSingletons$SettingsScreenKt$lambda_19$1.INSTANCE);

    public static final ComposableLambda settingsLambda20 = ComposableLambdaKt.composableLambdaInstance(256669144, false, ComposableSingletons$SettingsScreenKt$lambda_20$1.INSTANCE);

    public static final ComposableLambda settingsLambda21 = ComposableLambdaKt.composableLambdaInstance(-532837800, false, ComposableSingletons$SettingsScreenKt$lambda_21$1.INSTANCE);

    /**
     * Last of the twenty-two fields. Another entry would need its own field, key and body class,
     * following the same pattern.
     */
    public static final ComposableLambda settingsLambda22 = ComposableLambdaKt.composableLambdaInstance(-287748900, false, ComposableSingletons$SettingsScreenKt$lambda_22$1.INSTANCE);
}
