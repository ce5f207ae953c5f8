/*
 * Keeps twelve composable lambdas for the orders screen as static final constants. Each one wraps
 * the INSTANCE singleton of a matching ComposableSingletons$OrdersScreenKt$lambda_N$1 class with a
 * distinct int group key and tracking turned off. Passing these shared objects, rather than fresh
 * lambdas, gives the composables that receive them an argument that is the same reference from one
 * composition to the next.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OrdersScreenLambdas {

    /**
     * Negative keys such as -1523849392 are as valid as positive ones, since the runtime compares
     * the int only for equality with the key it saw before.
     */
    public static final ComposableLambda ordersScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(-1523849392, false, ComposableSingletons$OrdersScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(-992796861, false, ComposableSingletons$OrdersScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1500774882, false, ComposableSingletons$OrdersScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(-549545735, false, ComposableSingletons$OrdersScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(1546289816, false, ComposableSingletons$OrdersScreenKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(-843077293, false, ComposableSingletons$OrdersScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(306121040, false, ComposableSingletons$OrdersScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(-652841929, false, ComposableSingletons$OrdersScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(-1433296062, false, ComposableSingletons$OrdersScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(1821379395, false, ComposableSingletons$OrdersScreenKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda ordersScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(910914876, false, ComposableSingletons$OrdersScreenKt$lambda_11$1.INSTANCE);

    /**
     * Reading this or any other field here first runs the static initializer for all twelve, so
     * the first access pays for building every wrapper.
     */
    public static final ComposableLambda ordersScreenLambda12 = ComposableLambdaKt.composableLambdaInstance(1205650823, false, ComposableSingletons$OrdersScreenKt$lambda_12$1.INSTANCE);
}
