/*
 * Holds eighteen composable lambdas for the tele screen as static fields. Each is created once
 * when the class loads and then shared by every use, rather than being rebuilt. Each field wraps
 * the singleton INSTANCE of its own lambda class through
 * ComposableLambdaKt.composableLambdaInstance.
 */
package com.torsario.parsai.tele;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsTeleScreen {
    /**
     * The first argument is the key the Compose runtime uses to identify this lambda's group; each
     * field here has its own key. The boolean is the library's tracked flag, and it is false for
     * every field in this class.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-579361454, false, ComposableSingletons$TeleScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-625992375, false, ComposableSingletons$TeleScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1148873563, false, ComposableSingletons$TeleScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-936969252, false, ComposableSingletons$TeleScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1472189942, false, ComposableSingletons$TeleScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1678751604, false, ComposableSingletons$TeleScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1923141357, false, ComposableSingletons$TeleScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1747428806, false, ComposableSingletons$TeleScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(639230190, false, ComposableSingletons$TeleScreenKt$lambda_9$1.INSTANCE);
    /**
     * Field numbers follow the wrapped classes' numbering: lambda10 wraps lambda_10, lambda11
     * wraps lambda_11, and so on through eighteen.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(463517639, false, ComposableSingletons$TeleScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1925899683, false, ComposableSingletons$TeleScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-97997573, false, ComposableSingletons$TeleScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1848173795, false, ComposableSingletons$TeleScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-854234527, false, ComposableSingletons$TeleScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(887265456, false, ComposableSingletons$TeleScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(728278901, false, ComposableSingletons$TeleScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1271378106, false, ComposableSingletons$TeleScreenKt$lambda_17$1.INSTANCE);
    /**
     * Adding another shared lambda means another field like these, with its own key and its own
     * wrapped INSTANCE.
     */
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-1295756547, false, ComposableSingletons$TeleScreenKt$lambda_18$1.INSTANCE);
}
