/*
 * Exposes three composable content lambdas built from the ComposableSingletons$DrugAllergyAlertKt
 * singletons, each wrapped by ComposableLambdaKt.composableLambdaInstance.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DrugAllergyAlertLambdas {
   /**
    * Each instance is created once as a static final, so every reference reuses the same object.
    */
   public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-160956439, false, ComposableSingletons$DrugAllergyAlertKt$lambda_1$1.INSTANCE);
   public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(412025668, false, ComposableSingletons$DrugAllergyAlertKt$lambda_2$1.INSTANCE);
   public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(-5621463, false, ComposableSingletons$DrugAllergyAlertKt$lambda_3$1.INSTANCE);
}
