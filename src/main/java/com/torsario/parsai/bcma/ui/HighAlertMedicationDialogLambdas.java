/*
 * Prepares 15 Compose lambda wrappers for the ComposableSingletons$HighAlertMedicationDialogKt
 * blocks during class initialization and keeps them in constant fields. Each is built by
 * composableLambdaInstance from an integer group key, tracked set to false, and the block's
 * INSTANCE. Callers therefore share one wrapper per block rather than allocating new lambdas.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class holds only static state and is abstract, so it is never constructed. The static block
 * runs once per class loader and finishes before any field can be read by another thread.
 */
public abstract class HighAlertMedicationDialogLambdas {
    /**
     * highAlertLambdaN is always assigned the block of the lambda_N class, numbered 1 to 15. A new
     * entry needs both a field here and one assignment below, or compilation fails.
     */
    public static final ComposableLambda highAlertLambda1;
    public static final ComposableLambda highAlertLambda2;
    public static final ComposableLambda highAlertLambda3;
    public static final ComposableLambda highAlertLambda4;
    public static final ComposableLambda highAlertLambda5;
    public static final ComposableLambda highAlertLambda6;
    public static final ComposableLambda highAlertLambda7;
    public static final ComposableLambda highAlertLambda8;
    public static final ComposableLambda highAlertLambda9;
    public static final ComposableLambda highAlertLambda10;
    public static final ComposableLambda highAlertLambda11;
    public static final ComposableLambda highAlertLambda12;
    public static final ComposableLambda highAlertLambda13;
    public static final ComposableLambda highAlertLambda14;
    public static final ComposableLambda highAlertLambda15;

    static {
        // The wrapper passes the key when it starts its restart group on each call. A tracked flag
        // of false skips recording caller scopes, which suits wrappers whose block this class
        // never replaces.
        highAlertLambda1 = ComposableLambdaKt.composableLambdaInstance(564791771, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_1$1.INSTANCE);
        highAlertLambda2 = ComposableLambdaKt.composableLambdaInstance(489641202, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_2$1.INSTANCE);
        highAlertLambda3 = ComposableLambdaKt.composableLambdaInstance(538476263, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_3$1.INSTANCE);
        highAlertLambda4 = ComposableLambdaKt.composableLambdaInstance(216552949, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_4$1.INSTANCE);
        highAlertLambda5 = ComposableLambdaKt.composableLambdaInstance(678871400, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_5$1.INSTANCE);
        highAlertLambda6 = ComposableLambdaKt.composableLambdaInstance(-1109764659, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_6$1.INSTANCE);
        highAlertLambda7 = ComposableLambdaKt.composableLambdaInstance(-893724337, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_7$1.INSTANCE);
        // The assignments are independent of each other, so their order carries no meaning. Any
        // exception here aborts initialization and leaves the class unusable.
        highAlertLambda8 = ComposableLambdaKt.composableLambdaInstance(-1158564234, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_8$1.INSTANCE);
        highAlertLambda9 = ComposableLambdaKt.composableLambdaInstance(297755000, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_9$1.INSTANCE);
        highAlertLambda10 = ComposableLambdaKt.composableLambdaInstance(-1294591531, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_10$1.INSTANCE);
        highAlertLambda11 = ComposableLambdaKt.composableLambdaInstance(161727703, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_11$1.INSTANCE);
        highAlertLambda12 = ComposableLambdaKt.composableLambdaInstance(1505694703, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_12$1.INSTANCE);
        highAlertLambda13 = ComposableLambdaKt.composableLambdaInstance(-333503425, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_13$1.INSTANCE);
        highAlertLambda14 = ComposableLambdaKt.composableLambdaInstance(-335119216, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_14$1.INSTANCE);
        // Once this last call returns, all 15 fields are set and keep the same objects for as long
        // as the class is loaded.
        highAlertLambda15 = ComposableLambdaKt.composableLambdaInstance(-788374869, false,
                ComposableSingletons$HighAlertMedicationDialogKt$lambda_15$1.INSTANCE);
    }
}
