/*
 * Holds the shared composable-lambda objects for the chat room screen, one for each of
 * twenty-eight UI blocks, so each is wrapped once and reused rather than rebuilt on every
 * composition. Each field passes a singleton block object to
 * ComposableLambdaKt.composableLambdaInstance with its own integer key and a tracked flag of
 * false. The values are fixed once the class is initialized, and UI code reads them directly as
 * static constants. Nothing else in the class holds state or runs code.
 */
package com.torsario.parsai.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and holds only static final fields, so it is never instantiated. The first
 * read of any field triggers class initialization, which builds all twenty-eight instances at
 * once. From then on, each field returns the same object for as long as the class stays loaded.
 */
public abstract class ChatRoomScreenComposables {
    /**
     * The first argument is the runtime's group key for this lambda. False means the instance does
     * not track callers for recomposition on block replacement, which never happens here because
     * the field is final. The last argument is the body that runs when the lambda is invoked.
     */
    public static final ComposableLambda chatRoomLambda1 = ComposableLambdaKt.composableLambdaInstance(1083918509, false, ComposableSingletons$ChatRoomScreenKt$lambda_1$1.INSTANCE);
    /**
     * Fields are listed in text order of their names rather than numeric order, so
     * chatRoomLambda10 through chatRoomLambda19 come before chatRoomLambda2. Each initializer is
     * independent, so this order does not change any value.
     */
    public static final ComposableLambda chatRoomLambda10 = ComposableLambdaKt.composableLambdaInstance(-1934602938, false, ComposableSingletons$ChatRoomScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda11 = ComposableLambdaKt.composableLambdaInstance(-1825053133, false, ComposableSingletons$ChatRoomScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda12 = ComposableLambdaKt.composableLambdaInstance(-2144610197, false, ComposableSingletons$ChatRoomScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda13 = ComposableLambdaKt.composableLambdaInstance(-276581012, false, ComposableSingletons$ChatRoomScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda14 = ComposableLambdaKt.composableLambdaInstance(-1446322416, false, ComposableSingletons$ChatRoomScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda15 = ComposableLambdaKt.composableLambdaInstance(327464655, false, ComposableSingletons$ChatRoomScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda16 = ComposableLambdaKt.composableLambdaInstance(-710879402, false, ComposableSingletons$ChatRoomScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda17 = ComposableLambdaKt.composableLambdaInstance(-2008328277, false, ComposableSingletons$ChatRoomScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda18 = ComposableLambdaKt.composableLambdaInstance(1936394415, false, ComposableSingletons$ChatRoomScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda19 = ComposableLambdaKt.composableLambdaInstance(1117087138, false, ComposableSingletons$ChatRoomScreenKt$lambda_19$1.INSTANCE);
    /**
     * chatRoomLambda2 sits after chatRoomLambda19 because of that text ordering. Moving it
     * elsewhere would not affect its key, its block or any other field.
     */
    public static final ComposableLambda chatRoomLambda2 = ComposableLambdaKt.composableLambdaInstance(651537459, false, ComposableSingletons$ChatRoomScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda20 = ComposableLambdaKt.composableLambdaInstance(-460528218, false, ComposableSingletons$ChatRoomScreenKt$lambda_20$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda21 = ComposableLambdaKt.composableLambdaInstance(-1230149725, false, ComposableSingletons$ChatRoomScreenKt$lambda_21$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda22 = ComposableLambdaKt.composableLambdaInstance(1487202215, false, ComposableSingletons$ChatRoomScreenKt$lambda_22$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda23 = ComposableLambdaKt.composableLambdaInstance(717580708, false, ComposableSingletons$ChatRoomScreenKt$lambda_23$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda24 = ComposableLambdaKt.composableLambdaInstance(-860034648, false, ComposableSingletons$ChatRoomScreenKt$lambda_24$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda25 = ComposableLambdaKt.composableLambdaInstance(-1629656155, false, ComposableSingletons$ChatRoomScreenKt$lambda_25$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda26 = ComposableLambdaKt.composableLambdaInstance(1087695785, false, ComposableSingletons$ChatRoomScreenKt$lambda_26$1.INSTANCE);
    /**
     * Keys are plain ints, so negative values such as this one are as valid as positive ones. The
     * runtime only compares the key; its sign carries no meaning.
     */
    public static final ComposableLambda chatRoomLambda27 = ComposableLambdaKt.composableLambdaInstance(-9096864, false, ComposableSingletons$ChatRoomScreenKt$lambda_27$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda28 = ComposableLambdaKt.composableLambdaInstance(-633770841, false, ComposableSingletons$ChatRoomScreenKt$lambda_28$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda3 = ComposableLambdaKt.composableLambdaInstance(-1716156566, false, ComposableSingletons$ChatRoomScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda4 = ComposableLambdaKt.composableLambdaInstance(-1119076295, false, ComposableSingletons$ChatRoomScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda5 = ComposableLambdaKt.composableLambdaInstance(-1512799621, false, ComposableSingletons$ChatRoomScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda6 = ComposableLambdaKt.composableLambdaInstance(1507244120, false, ComposableSingletons$ChatRoomScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda7 = ComposableLambdaKt.composableLambdaInstance(1708008064, false, ComposableSingletons$ChatRoomScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda chatRoomLambda8 = ComposableLambdaKt.composableLambdaInstance(1639999517, false, ComposableSingletons$ChatRoomScreenKt$lambda_8$1.INSTANCE);
    /**
     * This is the last initializer to run. By the time any field is visible to other code, all
     * twenty-eight instances exist.
     */
    public static final ComposableLambda chatRoomLambda9 = ComposableLambdaKt.composableLambdaInstance(-1002898711, false, ComposableSingletons$ChatRoomScreenKt$lambda_9$1.INSTANCE);
}
