/*
 * Builds 39 Jetpack Compose lambda wrappers once, when the class is first initialized, and keeps
 * each in a public static final field. Screen code can then read a ready object instead of
 * creating a new lambda on every composition. Each wrapper comes from
 * ComposableLambdaKt.composableLambdaInstance, which pairs an integer key with the INSTANCE object
 * of a matching ComposableSingletons$AdministrationScreenKt$lambda_N$1 class. The static
 * initializer is the only writer, and after it finishes the fields never change. So every read
 * returns the same object, and a composable handed one of them receives an equal argument each
 * time.
 */
package com.torsario.parsai.bcma.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is never instantiated. The JVM runs its
 * static block once per class loader, under the class-initialization lock, so threads that touch a
 * field at the same moment on first use all see every field already assigned.
 */
public abstract class AdministrationScreenLambdas {
    /**
     * The number at the end of each field name matches the lambda_N suffix of the block class it
     * is given, from 1 to 39. Adding an entry means declaring a field here and assigning it
     * exactly once below, because a blank static final field that is left unassigned or assigned
     * twice fails to compile.
     */
    public static final ComposableLambda administrationLambda1;
    public static final ComposableLambda administrationLambda2;
    public static final ComposableLambda administrationLambda3;
    public static final ComposableLambda administrationLambda4;
    public static final ComposableLambda administrationLambda5;
    public static final ComposableLambda administrationLambda6;
    public static final ComposableLambda administrationLambda7;
    public static final ComposableLambda administrationLambda8;
    public static final ComposableLambda administrationLambda9;
    public static final ComposableLambda administrationLambda10;
    public static final ComposableLambda administrationLambda11;
    public static final ComposableLambda administrationLambda12;
    public static final ComposableLambda administrationLambda13;
    public static final ComposableLambda administrationLambda14;
    public static final ComposableLambda administrationLambda15;
    public static final ComposableLambda administrationLambda16;
    public static final ComposableLambda administrationLambda17;
    public static final ComposableLambda administrationLambda18;
    public static final ComposableLambda administrationLambda19;
    public static final ComposableLambda administrationLambda20;
    public static final ComposableLambda administrationLambda21;
    public static final ComposableLambda administrationLambda22;
    public static final ComposableLambda administrationLambda23;
    public static final ComposableLambda administrationLambda24;
    public static final ComposableLambda administrationLambda25;
    public static final ComposableLambda administrationLambda26;
    public static final ComposableLambda administrationLambda27;
    public static final ComposableLambda administrationLambda28;
    public static final ComposableLambda administrationLambda29;
    public static final ComposableLambda administrationLambda30;
    public static final ComposableLambda administrationLambda31;
    public static final ComposableLambda administrationLambda32;
    public static final ComposableLambda administrationLambda33;
    public static final ComposableLambda administrationLambda34;
    public static final ComposableLambda administrationLambda35;
    public static final ComposableLambda administrationLambda36;
    public static final ComposableLambda administrationLambda37;
    public static final ComposableLambda administrationLambda38;
    public static final ComposableLambda administrationLambda39;

    static {
        // The arguments are the group key, the tracked flag and the block.
        // composableLambdaInstance builds the wrapper without a Composer, which is what allows it
        // to be created here, outside any composition, and shared by all of them. When the wrapper
        // is invoked it starts a restart group with this key, so the key identifies this block's
        // group in the composition.
        administrationLambda1 = ComposableLambdaKt.composableLambdaInstance(1190833968, false,
                ComposableSingletons$AdministrationScreenKt$lambda_1$1.INSTANCE);
        // Passing false for tracked means the wrapper does not record the scopes that invoke it.
        // That recording only matters when a wrapper's block is later replaced, and this class
        // never replaces a block after assigning it.
        administrationLambda2 = ComposableLambdaKt.composableLambdaInstance(184251864, false,
                ComposableSingletons$AdministrationScreenKt$lambda_2$1.INSTANCE);
        administrationLambda3 = ComposableLambdaKt.composableLambdaInstance(-1738673132, false,
                ComposableSingletons$AdministrationScreenKt$lambda_3$1.INSTANCE);
        administrationLambda4 = ComposableLambdaKt.composableLambdaInstance(-1979474933, false,
                ComposableSingletons$AdministrationScreenKt$lambda_4$1.INSTANCE);
        administrationLambda5 = ComposableLambdaKt.composableLambdaInstance(-212097413, false,
                ComposableSingletons$AdministrationScreenKt$lambda_5$1.INSTANCE);
        administrationLambda6 = ComposableLambdaKt.composableLambdaInstance(-254237401, false,
                ComposableSingletons$AdministrationScreenKt$lambda_6$1.INSTANCE);
        administrationLambda7 = ComposableLambdaKt.composableLambdaInstance(1587502504, false,
                ComposableSingletons$AdministrationScreenKt$lambda_7$1.INSTANCE);
        administrationLambda8 = ComposableLambdaKt.composableLambdaInstance(1631251479, false,
                ComposableSingletons$AdministrationScreenKt$lambda_8$1.INSTANCE);
        administrationLambda9 = ComposableLambdaKt.composableLambdaInstance(-492643216, false,
                ComposableSingletons$AdministrationScreenKt$lambda_9$1.INSTANCE);
        // No assignment reads another field or depends on an earlier one's result, so the order of
        // these statements only mirrors the numbering and can be changed without effect.
        administrationLambda10 = ComposableLambdaKt.composableLambdaInstance(-1313191041, false,
                ComposableSingletons$AdministrationScreenKt$lambda_10$1.INSTANCE);
        administrationLambda11 = ComposableLambdaKt.composableLambdaInstance(72230158, false,
                ComposableSingletons$AdministrationScreenKt$lambda_11$1.INSTANCE);
        administrationLambda12 = ComposableLambdaKt.composableLambdaInstance(-912222317, false,
                ComposableSingletons$AdministrationScreenKt$lambda_12$1.INSTANCE);
        administrationLambda13 = ComposableLambdaKt.composableLambdaInstance(-856974328, false,
                ComposableSingletons$AdministrationScreenKt$lambda_13$1.INSTANCE);
        administrationLambda14 = ComposableLambdaKt.composableLambdaInstance(10422006, false,
                ComposableSingletons$AdministrationScreenKt$lambda_14$1.INSTANCE);
        administrationLambda15 = ComposableLambdaKt.composableLambdaInstance(-1934704449, false,
                ComposableSingletons$AdministrationScreenKt$lambda_15$1.INSTANCE);
        administrationLambda16 = ComposableLambdaKt.composableLambdaInstance(-1590482899, false,
                ComposableSingletons$AdministrationScreenKt$lambda_16$1.INSTANCE);
        administrationLambda17 = ComposableLambdaKt.composableLambdaInstance(1451257855, false,
                ComposableSingletons$AdministrationScreenKt$lambda_17$1.INSTANCE);
        administrationLambda18 = ComposableLambdaKt.composableLambdaInstance(1795479405, false,
                ComposableSingletons$AdministrationScreenKt$lambda_18$1.INSTANCE);
        administrationLambda19 = ComposableLambdaKt.composableLambdaInstance(839729910, false,
                ComposableSingletons$AdministrationScreenKt$lambda_19$1.INSTANCE);
        administrationLambda20 = ComposableLambdaKt.composableLambdaInstance(924157668, false,
                ComposableSingletons$AdministrationScreenKt$lambda_20$1.INSTANCE);
        // If any composableLambdaInstance call threw, the whole static block would abort and the
        // fields after it would stay unassigned. The class would then be marked as failed, so
        // every later access from anywhere would raise NoClassDefFoundError instead of retrying.
        administrationLambda21 = ComposableLambdaKt.composableLambdaInstance(-1028221952, false,
                ComposableSingletons$AdministrationScreenKt$lambda_21$1.INSTANCE);
        administrationLambda22 = ComposableLambdaKt.composableLambdaInstance(-684000402, false,
                ComposableSingletons$AdministrationScreenKt$lambda_22$1.INSTANCE);
        administrationLambda23 = ComposableLambdaKt.composableLambdaInstance(-1639749897, false,
                ComposableSingletons$AdministrationScreenKt$lambda_23$1.INSTANCE);
        administrationLambda24 = ComposableLambdaKt.composableLambdaInstance(-1555322139, false,
                ComposableSingletons$AdministrationScreenKt$lambda_24$1.INSTANCE);
        administrationLambda25 = ComposableLambdaKt.composableLambdaInstance(787265537, false,
                ComposableSingletons$AdministrationScreenKt$lambda_25$1.INSTANCE);
        administrationLambda26 = ComposableLambdaKt.composableLambdaInstance(175737592, false,
                ComposableSingletons$AdministrationScreenKt$lambda_26$1.INSTANCE);
        administrationLambda27 = ComposableLambdaKt.composableLambdaInstance(260165350, false,
                ComposableSingletons$AdministrationScreenKt$lambda_27$1.INSTANCE);
        administrationLambda28 = ComposableLambdaKt.composableLambdaInstance(784474813, false,
                ComposableSingletons$AdministrationScreenKt$lambda_28$1.INSTANCE);
        // Each block argument is the static INSTANCE field of its own class, read here once. The
        // wrapper holds that object for as long as this class is loaded, so anything the block
        // object refers to stays reachable for that time too.
        administrationLambda29 = ComposableLambdaKt.composableLambdaInstance(-2125071284, false,
                ComposableSingletons$AdministrationScreenKt$lambda_29$1.INSTANCE);
        administrationLambda30 = ComposableLambdaKt.composableLambdaInstance(1185443537, false,
                ComposableSingletons$AdministrationScreenKt$lambda_30$1.INSTANCE);
        administrationLambda31 = ComposableLambdaKt.composableLambdaInstance(131335010, false,
                ComposableSingletons$AdministrationScreenKt$lambda_31$1.INSTANCE);
        administrationLambda32 = ComposableLambdaKt.composableLambdaInstance(-568731360, false,
                ComposableSingletons$AdministrationScreenKt$lambda_32$1.INSTANCE);
        administrationLambda33 = ComposableLambdaKt.composableLambdaInstance(-1685766055, false,
                ComposableSingletons$AdministrationScreenKt$lambda_33$1.INSTANCE);
        administrationLambda34 = ComposableLambdaKt.composableLambdaInstance(-139682153, false,
                ComposableSingletons$AdministrationScreenKt$lambda_34$1.INSTANCE);
        administrationLambda35 = ComposableLambdaKt.composableLambdaInstance(129721434, false,
                ComposableSingletons$AdministrationScreenKt$lambda_35$1.INSTANCE);
        administrationLambda36 = ComposableLambdaKt.composableLambdaInstance(1675805336, false,
                ComposableSingletons$AdministrationScreenKt$lambda_36$1.INSTANCE);
        administrationLambda37 = ComposableLambdaKt.composableLambdaInstance(565561116, false,
                ComposableSingletons$AdministrationScreenKt$lambda_37$1.INSTANCE);
        administrationLambda38 = ComposableLambdaKt.composableLambdaInstance(627548075, false,
                ComposableSingletons$AdministrationScreenKt$lambda_38$1.INSTANCE);
        // Initialization is complete only once this last assignment finishes. Until then, other
        // threads reading any field wait on the class lock, so none of them can observe a null
        // wrapper.
        administrationLambda39 = ComposableLambdaKt.composableLambdaInstance(31266268, false,
                ComposableSingletons$AdministrationScreenKt$lambda_39$1.INSTANCE);
    }
}
