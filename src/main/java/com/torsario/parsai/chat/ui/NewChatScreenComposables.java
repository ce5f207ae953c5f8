/*
 * Holds static composable-lambda objects for eleven blocks of the new-chat screen's UI. Each field
 * wraps a singleton block object via composableLambdaInstance with a fixed integer key and tracked
 * set to false, and is built once and reused across compositions.
 */
package com.torsario.parsai.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract with only static final fields and is never instantiated. The first field
 * read runs all eleven initializers.
 */
public abstract class NewChatScreenComposables {
    public static final ComposableLambda newChatLambda1 = ComposableLambdaKt.composableLambdaInstance(905767397, false, ComposableSingletons$NewChatScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda newChatLambda10 = ComposableLambdaKt.composableLambdaInstance(1659152956, false, ComposableSingletons$NewChatScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda newChatLambda11 = ComposableLambdaKt.composableLambdaInstance(-993932847, false, ComposableSingletons$NewChatScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda newChatLambda2 = ComposableLambdaKt.composableLambdaInstance(-792233447, false, ComposableSingletons$NewChatScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda newChatLambda3 = ComposableLambdaKt.composableLambdaInstance(233431120, false, ComposableSingletons$NewChatScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda newChatLambda4 = ComposableLambdaKt.composableLambdaInstance(1566024642, false, ComposableSingletons$NewChatScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda newChatLambda5 = ComposableLambdaKt.composableLambdaInstance(1490186081, false, ComposableSingletons$NewChatScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda newChatLambda6 = ComposableLambdaKt.composableLambdaInstance(1414347520, false, ComposableSingletons$NewChatScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda newChatLambda7 = ComposableLambdaKt.composableLambdaInstance(-1174875514, false, ComposableSingletons$NewChatScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda newChatLambda8 = ComposableLambdaKt.composableLambdaInstance(26265829, false, ComposableSingletons$NewChatScreenKt$lambda_8$1.INSTANCE);
    /**
     * Each initializer stands alone, so the text-sorted order of the names, with 10 and 11 placed
     * before 2, changes none of the values.
     */
    public static final ComposableLambda newChatLambda9 = ComposableLambdaKt.composableLambdaInstance(1292733004, false, ComposableSingletons$NewChatScreenKt$lambda_9$1.INSTANCE);
}
