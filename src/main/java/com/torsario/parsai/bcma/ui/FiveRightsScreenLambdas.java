/*
 * Holds nine Compose lambda wrappers for the ComposableSingletons$FiveRightsScreenKt blocks. Each
 * is built once by composableLambdaInstance in the static initializer from a key, a tracked flag
 * of false and a block INSTANCE, and any caller then reads it from its final field.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract with only static members, so nothing instantiates it and its fields are
 * set exactly once, under the JVM class-initialization lock.
 */
public abstract class FiveRightsScreenLambdas {
    public static final ComposableLambda fiveRightsLambda1;
    public static final ComposableLambda fiveRightsLambda2;
    public static final ComposableLambda fiveRightsLambda3;
    public static final ComposableLambda fiveRightsLambda4;
    public static final ComposableLambda fiveRightsLambda5;
    public static final ComposableLambda fiveRightsLambda6;
    public static final ComposableLambda fiveRightsLambda7;
    public static final ComposableLambda fiveRightsLambda8;
    public static final ComposableLambda fiveRightsLambda9;

    static {
        // Field fiveRightsLambdaN is paired with the lambda_N block class. A throw from any call
        // here fails the whole class, not just one field.
        fiveRightsLambda1 = ComposableLambdaKt.composableLambdaInstance(471993088, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_1$1.INSTANCE);
        fiveRightsLambda2 = ComposableLambdaKt.composableLambdaInstance(-1586608242, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_2$1.INSTANCE);
        fiveRightsLambda3 = ComposableLambdaKt.composableLambdaInstance(935626764, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_3$1.INSTANCE);
        fiveRightsLambda4 = ComposableLambdaKt.composableLambdaInstance(339014755, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_4$1.INSTANCE);
        fiveRightsLambda5 = ComposableLambdaKt.composableLambdaInstance(1558290355, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_5$1.INSTANCE);
        fiveRightsLambda6 = ComposableLambdaKt.composableLambdaInstance(409514580, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_6$1.INSTANCE);
        fiveRightsLambda7 = ComposableLambdaKt.composableLambdaInstance(-1209467262, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_7$1.INSTANCE);
        fiveRightsLambda8 = ComposableLambdaKt.composableLambdaInstance(1112841043, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_8$1.INSTANCE);
        // Reading a field always returns this same wrapper object, which keeps the argument equal
        // across recompositions.
        fiveRightsLambda9 = ComposableLambdaKt.composableLambdaInstance(8676349, false,
                ComposableSingletons$FiveRightsScreenKt$lambda_9$1.INSTANCE);
    }
}
