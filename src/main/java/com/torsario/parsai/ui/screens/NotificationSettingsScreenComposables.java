/*
 * Supplies thirteen shared composable lambdas for the notification settings screen as static final
 * fields. Each one is made by ComposableLambdaKt.composableLambdaInstance from a distinct integer
 * key, the tracking flag false, and the singleton INSTANCE of the
 * ComposableSingletons$NotificationSettingsScreenKt block with the same number. The objects are
 * created when the class first initializes and stay the same thereafter. Composables that take
 * them as parameters therefore receive a stable value.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NotificationSettingsScreenComposables {

    /**
     * Field initializers run in source order, so the first use of any field creates lambda1
     * through lambda13 and loads their thirteen block classes.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1970035364, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_1$1.INSTANCE);
    /**
     * Keys are per-lambda identities: no two of the thirteen here are equal.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2036466565, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1205000579, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(932945985, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(252809500, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1510413889, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-971958264, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1782468483, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-107419306, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1470301005, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1546072531, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1160210129, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_12$1.INSTANCE);
    /**
     * Last field. With tracking off, like the rest, it does not register the scopes that invoke
     * it.
     */
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1425875017, false, ComposableSingletons$NotificationSettingsScreenKt$lambda_13$1.INSTANCE);

}
