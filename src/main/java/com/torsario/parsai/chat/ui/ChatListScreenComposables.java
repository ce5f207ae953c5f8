/*
 * Keeps one shared composable-lambda object for each piece of the chat list screen's UI, so each
 * body is built once and reused across compositions instead of being wrapped again on every call.
 * Each field hands the matching singleton block to ComposableLambdaKt.composableLambdaInstance
 * along with a fixed integer key and a tracked flag of false. The fields are public, static and
 * final, and callers read them directly. The class holds no other state and runs no logic beyond
 * these initializers.
 */
package com.torsario.parsai.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is never instantiated. The JVM
 * initializes it the first time any field is read, which runs all twenty-one initializers once,
 * top to bottom. Every later read returns those same objects.
 */
public abstract class ChatListScreenComposables {
    /**
     * The integer is the key the Compose runtime uses for this lambda's restart group, so changing
     * it changes the group's identity. False turns off the tracking the runtime uses to recompose
     * callers when a lambda's block is replaced, and these final fields never get a new block.
     */
    public static final ComposableLambda chatListLambda1 = ComposableLambdaKt.composableLambdaInstance(305707802, false, ComposableSingletons$ChatListScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda chatListLambda2 = ComposableLambdaKt.composableLambdaInstance(1506893315, false, ComposableSingletons$ChatListScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda chatListLambda3 = ComposableLambdaKt.composableLambdaInstance(-1616865310, false, ComposableSingletons$ChatListScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda chatListLambda4 = ComposableLambdaKt.composableLambdaInstance(1184114005, false, ComposableSingletons$ChatListScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda chatListLambda5 = ComposableLambdaKt.composableLambdaInstance(699168756, false, ComposableSingletons$ChatListScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda chatListLambda6 = ComposableLambdaKt.composableLambdaInstance(1654879374, false, ComposableSingletons$ChatListScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda chatListLambda7 = ComposableLambdaKt.composableLambdaInstance(-887810464, false, ComposableSingletons$ChatListScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda chatListLambda8 = ComposableLambdaKt.composableLambdaInstance(-850776214, false, ComposableSingletons$ChatListScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda chatListLambda9 = ComposableLambdaKt.composableLambdaInstance(-1365274362, false, ComposableSingletons$ChatListScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda chatListLambda10 = ComposableLambdaKt.composableLambdaInstance(1213735410, false, ComposableSingletons$ChatListScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda chatListLambda11 = ComposableLambdaKt.composableLambdaInstance(-28171577, false, ComposableSingletons$ChatListScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda chatListLambda12 = ComposableLambdaKt.composableLambdaInstance(1353219049, false, ComposableSingletons$ChatListScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda chatListLambda13 = ComposableLambdaKt.composableLambdaInstance(929525680, false, ComposableSingletons$ChatListScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda chatListLambda14 = ComposableLambdaKt.composableLambdaInstance(1218371789, false, ComposableSingletons$ChatListScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda chatListLambda15 = ComposableLambdaKt.composableLambdaInstance(1979394895, false, ComposableSingletons$ChatListScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda chatListLambda16 = ComposableLambdaKt.composableLambdaInstance(-2026726292, false, ComposableSingletons$ChatListScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda chatListLambda17 = ComposableLambdaKt.composableLambdaInstance(-1265703186, false, ComposableSingletons$ChatListScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda chatListLambda18 = ComposableLambdaKt.composableLambdaInstance(-976857077, false, ComposableSingletons$ChatListScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda chatListLambda19 = ComposableLambdaKt.composableLambdaInstance(-215833971, false, ComposableSingletons$ChatListScreenKt$lambda_19$1.INSTANCE);
    public static final ComposableLambda chatListLambda20 = ComposableLambdaKt.composableLambdaInstance(73012138, false, ComposableSingletons$ChatListScreenKt$lambda_20$1.INSTANCE);
    /**
     * No initializer reads another field, so the declaration order has no effect on the values.
     * Reordering or adding fields leaves the existing instances unchanged as long as their keys
     * and blocks stay the same.
     */
    public static final ComposableLambda chatListLambda21 = ComposableLambdaKt.composableLambdaInstance(683638500, false, ComposableSingletons$ChatListScreenKt$lambda_21$1.INSTANCE);
}
