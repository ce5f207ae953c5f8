/*
 * Exposes four composable content lambdas built from the
 * ComposableSingletons$DrugInteractionAlertKt singletons, each wrapped once at class load by
 * ComposableLambdaKt.composableLambdaInstance and shared by every caller.
 */
package com.torsario.parsai.cds.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DrugInteractionAlertLambdas {
   /**
    * Each wrapper gets its own integer key, and the four keys here all differ.
    */
   public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-1273441752, false, ComposableSingletons$DrugInteractionAlertKt$lambda_1$1.INSTANCE);
   public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(1524261802, false, ComposableSingletons$DrugInteractionAlertKt$lambda_2$1.INSTANCE);
   public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(1942168087, false, ComposableSingletons$DrugInteractionAlertKt$lambda_3$1.INSTANCE);
   public static final ComposableLambda contentFour = ComposableLambdaKt.composableLambdaInstance(-1766569067, false, ComposableSingletons$DrugInteractionAlertKt$lambda_4$1.INSTANCE);
}
