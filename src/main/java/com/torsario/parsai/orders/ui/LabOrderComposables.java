/*
 * Creates 28 ComposableLambda constants at class initialization, one per composable block class,
 * by handing each block's shared INSTANCE to composableLambdaInstance. Code that renders these
 * blocks reads the static fields, so it reuses one wrapper per block instead of allocating a new
 * one per use. The fields are independent of each other, and Java assigns them once, top to
 * bottom, the first time the class is used.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and without members apart from its fields, so it cannot be instantiated itself and only
 * groups the constants.
 */
public abstract class LabOrderComposables {
   /**
    * The first argument is the key and the second, false, is the tracked flag of
    * composableLambdaInstance. The third is the INSTANCE of the block class carrying the same
    * number as the field, here lambda_10$1.
    */
   public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(336340408, false, ComposableSingletons$LabOrderScreenKt$lambda_10$1.INSTANCE);
   public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-2015172848, false, ComposableSingletons$LabOrderScreenKt$lambda_11$1.INSTANCE);
   public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1448682906, false, ComposableSingletons$LabOrderScreenKt$lambda_12$1.INSTANCE);
   public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1938490952, false, ComposableSingletons$LabOrderScreenKt$lambda_13$1.INSTANCE);
   public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-124972458, false, ComposableSingletons$LabOrderScreenKt$lambda_14$1.INSTANCE);
   /**
    * Each key is a different int literal, some of them negative; the values are used as given.
    */
   public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1778691220, false, ComposableSingletons$LabOrderScreenKt$lambda_15$1.INSTANCE);
   public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-1791201948, false, ComposableSingletons$LabOrderScreenKt$lambda_16$1.INSTANCE);
   public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1438467260, false, ComposableSingletons$LabOrderScreenKt$lambda_17$1.INSTANCE);
   public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(112461730, false, ComposableSingletons$LabOrderScreenKt$lambda_18$1.INSTANCE);
   public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(525367937, false, ComposableSingletons$LabOrderScreenKt$lambda_19$1.INSTANCE);
   /**
    * Name order is textual, which places lambda1 after lambda19 and lambda2 after lambda28.
    * Because no initializer refers to another field, reordering these lines does not change the
    * results.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(426612584, false, ComposableSingletons$LabOrderScreenKt$lambda_1$1.INSTANCE);
   public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-745452519, false, ComposableSingletons$LabOrderScreenKt$lambda_20$1.INSTANCE);
   public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(-1847949785, false, ComposableSingletons$LabOrderScreenKt$lambda_21$1.INSTANCE);
   public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(305309494, false, ComposableSingletons$LabOrderScreenKt$lambda_22$1.INSTANCE);
   public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(735852208, false, ComposableSingletons$LabOrderScreenKt$lambda_23$1.INSTANCE);
   public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(1453980094, false, ComposableSingletons$LabOrderScreenKt$lambda_24$1.INSTANCE);
   public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1442033600, false, ComposableSingletons$LabOrderScreenKt$lambda_25$1.INSTANCE);
   public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(829306117, false, ComposableSingletons$LabOrderScreenKt$lambda_26$1.INSTANCE);
   public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(-1803534219, false, ComposableSingletons$LabOrderScreenKt$lambda_27$1.INSTANCE);
   public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(1111647764, false, ComposableSingletons$LabOrderScreenKt$lambda_28$1.INSTANCE);
   /**
    * lambda2 to lambda9 complete the set from here, so each number from 1 to 28 appears exactly
    * once.
    */
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-116320471, false, ComposableSingletons$LabOrderScreenKt$lambda_2$1.INSTANCE);
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-924360614, false, ComposableSingletons$LabOrderScreenKt$lambda_3$1.INSTANCE);
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1868836404, false, ComposableSingletons$LabOrderScreenKt$lambda_4$1.INSTANCE);
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1268468306, false, ComposableSingletons$LabOrderScreenKt$lambda_5$1.INSTANCE);
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-934969453, false, ComposableSingletons$LabOrderScreenKt$lambda_6$1.INSTANCE);
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1513671884, false, ComposableSingletons$LabOrderScreenKt$lambda_7$1.INSTANCE);
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-562589409, false, ComposableSingletons$LabOrderScreenKt$lambda_8$1.INSTANCE);
   /**
    * After this last assignment the class is initialized and every field holds its wrapper; any
    * reader that triggers loading sees all 28 fields set.
    */
   public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(34827274, false, ComposableSingletons$LabOrderScreenKt$lambda_9$1.INSTANCE);
}
