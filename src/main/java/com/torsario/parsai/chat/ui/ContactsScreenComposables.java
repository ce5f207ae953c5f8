/*
 * Holds static composable-lambda objects for thirteen blocks of the contacts screen's UI, each
 * created once when the class initializes and then shared by every composition. Each field wraps a
 * singleton block object through composableLambdaInstance with a fixed integer key and tracked set
 * to false. Callers read the fields directly, and the class runs nothing else.
 */
package com.torsario.parsai.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract with only static final fields, so it is never instantiated. Reading any
 * one field initializes all thirteen.
 */
public abstract class ContactsScreenComposables {
    public static final ComposableLambda contactsLambda1 = ComposableLambdaKt.composableLambdaInstance(-1217964059, false, ComposableSingletons$ContactsScreenKt$lambda_1$1.INSTANCE);
    public static final ComposableLambda contactsLambda10 = ComposableLambdaKt.composableLambdaInstance(-1867111796, false, ComposableSingletons$ContactsScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda contactsLambda11 = ComposableLambdaKt.composableLambdaInstance(858207416, false, ComposableSingletons$ContactsScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda contactsLambda12 = ComposableLambdaKt.composableLambdaInstance(1875941522, false, ComposableSingletons$ContactsScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda contactsLambda13 = ComposableLambdaKt.composableLambdaInstance(-730226335, false, ComposableSingletons$ContactsScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda contactsLambda2 = ComposableLambdaKt.composableLambdaInstance(-1872114428, false, ComposableSingletons$ContactsScreenKt$lambda_2$1.INSTANCE);
    public static final ComposableLambda contactsLambda3 = ComposableLambdaKt.composableLambdaInstance(-1135103546, false, ComposableSingletons$ContactsScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda contactsLambda4 = ComposableLambdaKt.composableLambdaInstance(-817280027, false, ComposableSingletons$ContactsScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda contactsLambda5 = ComposableLambdaKt.composableLambdaInstance(-158897148, false, ComposableSingletons$ContactsScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda contactsLambda6 = ComposableLambdaKt.composableLambdaInstance(-2093184725, false, ComposableSingletons$ContactsScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda contactsLambda7 = ComposableLambdaKt.composableLambdaInstance(20327996, false, ComposableSingletons$ContactsScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda contactsLambda8 = ComposableLambdaKt.composableLambdaInstance(-490042139, false, ComposableSingletons$ContactsScreenKt$lambda_8$1.INSTANCE);
    /**
     * Field names sort as text, so the names jump from 1 to 10–13 and then 2–9. Since no
     * initializer depends on another, this order has no effect on the stored instances.
     */
    public static final ComposableLambda contactsLambda9 = ComposableLambdaKt.composableLambdaInstance(669964562, false, ComposableSingletons$ContactsScreenKt$lambda_9$1.INSTANCE);
}
