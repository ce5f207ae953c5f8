/*
 * Builds 28 ComposableLambda holders when the class is first loaded, each wrapping the shared
 * INSTANCE of one composable block class, and exposes them as public static final fields. Callers
 * read a field rather than wrapping the block again, so every use of a given block gets the same
 * ComposableLambda object. No holder reads another. Nothing here needs a call order beyond Java
 * running these initializers once, in declaration order, on first use.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract with only static members, so it cannot be instantiated itself and serves as a
 * holder for these constants.
 */
public abstract class ImagingOrderComposables {
   /**
    * Arguments follow composableLambdaInstance(key, tracked, block): the integer is the key, false
    * turns tracked off, and the block is the singleton of the class whose number matches the field
    * name, so lambda10 wraps lambda_10$1.
    */
   public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(49526954, false, ComposableSingletons$ImagingOrderScreenKt$lambda_10$1.INSTANCE);
   public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(329908625, false, ComposableSingletons$ImagingOrderScreenKt$lambda_11$1.INSTANCE);
   /**
    * Keys may be negative; they are plain int literals, each different from the others in this
    * class.
    */
   public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1408221438, false, ComposableSingletons$ImagingOrderScreenKt$lambda_12$1.INSTANCE);
   public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(1088506243, false, ComposableSingletons$ImagingOrderScreenKt$lambda_13$1.INSTANCE);
   public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-360180853, false, ComposableSingletons$ImagingOrderScreenKt$lambda_14$1.INSTANCE);
   public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(521896357, false, ComposableSingletons$ImagingOrderScreenKt$lambda_15$1.INSTANCE);
   public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-532312204, false, ComposableSingletons$ImagingOrderScreenKt$lambda_16$1.INSTANCE);
   public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1411457234, false, ComposableSingletons$ImagingOrderScreenKt$lambda_17$1.INSTANCE);
   public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(1226503821, false, ComposableSingletons$ImagingOrderScreenKt$lambda_18$1.INSTANCE);
   public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(-430502420, false, ComposableSingletons$ImagingOrderScreenKt$lambda_19$1.INSTANCE);
   /**
    * Fields run in text order of their names, so lambda1 comes after lambda19 and lambda2 after
    * lambda28. Since no initializer reads another field, this order does not change any value.
    */
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(395603006, false, ComposableSingletons$ImagingOrderScreenKt$lambda_1$1.INSTANCE);
   /**
    * Together the names cover lambda1 through lambda28 with no gaps or repeats.
    */
   public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-1087092373, false, ComposableSingletons$ImagingOrderScreenKt$lambda_20$1.INSTANCE);
   public static final ComposableLambda lambda21 = ComposableLambdaKt.composableLambdaInstance(163091109, false, ComposableSingletons$ImagingOrderScreenKt$lambda_21$1.INSTANCE);
   public static final ComposableLambda lambda22 = ComposableLambdaKt.composableLambdaInstance(1212960324, false, ComposableSingletons$ImagingOrderScreenKt$lambda_22$1.INSTANCE);
   public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(-2032137757, false, ComposableSingletons$ImagingOrderScreenKt$lambda_23$1.INSTANCE);
   public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(155470573, false, ComposableSingletons$ImagingOrderScreenKt$lambda_24$1.INSTANCE);
   public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-1167708373, false, ComposableSingletons$ImagingOrderScreenKt$lambda_25$1.INSTANCE);
   public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(-1620964026, false, ComposableSingletons$ImagingOrderScreenKt$lambda_26$1.INSTANCE);
   public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(-52200490, false, ComposableSingletons$ImagingOrderScreenKt$lambda_27$1.INSTANCE);
   public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-165810985, false, ComposableSingletons$ImagingOrderScreenKt$lambda_28$1.INSTANCE);
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1591778047, false, ComposableSingletons$ImagingOrderScreenKt$lambda_2$1.INSTANCE);
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-579394768, false, ComposableSingletons$ImagingOrderScreenKt$lambda_3$1.INSTANCE);
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-324795742, false, ComposableSingletons$ImagingOrderScreenKt$lambda_4$1.INSTANCE);
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-177941250, false, ComposableSingletons$ImagingOrderScreenKt$lambda_5$1.INSTANCE);
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(866144567, false, ComposableSingletons$ImagingOrderScreenKt$lambda_6$1.INSTANCE);
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-195006714, false, ComposableSingletons$ImagingOrderScreenKt$lambda_7$1.INSTANCE);
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-144321721, false, ComposableSingletons$ImagingOrderScreenKt$lambda_8$1.INSTANCE);
   /**
    * This is the last initializer to run; once it completes, all 28 fields have been assigned for
    * any later reader, per Java's class initialization rules.
    */
   public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1319644716, false, ComposableSingletons$ImagingOrderScreenKt$lambda_9$1.INSTANCE);
}
