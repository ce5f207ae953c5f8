/*
 * Builds ten composable lambdas for the language-learning screen once, at class initialization.
 * Each one wraps a ComposableSingletons$LanguageLearningScreenKt block INSTANCE with
 * ComposableLambdaKt.composableLambdaInstance, under its own key and with tracking off. Readers of
 * a field always get that one shared ComposableLambda, so passing it into composition does not
 * allocate per recomposition.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LanguageLearningScreenComposables {

    /**
     * Reading any of the ten fields runs all ten initializers in order, lambda1 through lambda10.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1882743869, false, ComposableSingletons$LanguageLearningScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1131789854, false, ComposableSingletons$LanguageLearningScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1908037408, false, ComposableSingletons$LanguageLearningScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(23251474, false, ComposableSingletons$LanguageLearningScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-736228216, false, ComposableSingletons$LanguageLearningScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1652785885, false, ComposableSingletons$LanguageLearningScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(833521237, false, ComposableSingletons$LanguageLearningScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(167622645, false, ComposableSingletons$LanguageLearningScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-921901252, false, ComposableSingletons$LanguageLearningScreenKt$lambda_9$1.INSTANCE);
    /**
     * None of the ten keys in this class is repeated, and every field passes the same false flag.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1473753955, false, ComposableSingletons$LanguageLearningScreenKt$lambda_10$1.INSTANCE);

}
