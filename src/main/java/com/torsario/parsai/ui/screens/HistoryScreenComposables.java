/*
 * Keeps twenty composable lambdas for the history screen in static final fields. Each is built
 * once by ComposableLambdaKt.composableLambdaInstance from a key, a false tracking flag and the
 * INSTANCE of its ComposableSingletons$HistoryScreenKt block class. Because the fields are final
 * and static, every read returns the same ComposableLambda, which lets composable callers pass a
 * stable object across recompositions. The abstract class has no methods; its whole job is holding
 * these shared values.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HistoryScreenComposables {

    /**
     * Initialization follows declaration order on first access to the class. This field is built
     * first and lambda20 last, and each one forces its block class to load before the call runs.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1359057389, false, ComposableSingletons$HistoryScreenKt$lambda_1$1.INSTANCE);
    /**
     * The leading integer identifies this lambda to the runtime. The twenty keys in this class are
     * all distinct.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(940651227, false, ComposableSingletons$HistoryScreenKt$lambda_2$1.INSTANCE);
    /**
     * Passing false creates an untracked lambda, which keeps no record of the scopes that call it.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(672999259, false, ComposableSingletons$HistoryScreenKt$lambda_3$1.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1703407012, false, ComposableSingletons$HistoryScreenKt$lambda_4$1.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-2060079763, false, ComposableSingletons$HistoryScreenKt$lambda_5$1.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-914864201, false, ComposableSingletons$HistoryScreenKt$lambda_6$1.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1028474696, false, ComposableSingletons$HistoryScreenKt$lambda_7$1.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1679549361, false, ComposableSingletons$HistoryScreenKt$lambda_8$1.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1329952681, false, ComposableSingletons$HistoryScreenKt$lambda_9$1.INSTANCE);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(572462320, false, ComposableSingletons$HistoryScreenKt$lambda_10$1.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-1708659598, false, ComposableSingletons$HistoryScreenKt$lambda_11$1.INSTANCE);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1316990025, false, ComposableSingletons$HistoryScreenKt$lambda_12$1.INSTANCE);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(399526509, false, ComposableSingletons$HistoryScreenKt$lambda_13$1.INSTANCE);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-923652437, false, ComposableSingletons$HistoryScreenKt$lambda_14$1.INSTANCE);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-1397755161, false, ComposableSingletons$HistoryScreenKt$lambda_15$1.INSTANCE);
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(1172369897, false, ComposableSingletons$HistoryScreenKt$lambda_16$1.INSTANCE);
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(-1675355027, false, ComposableSingletons$HistoryScreenKt$lambda_17$1.INSTANCE);
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(-390292498, false, ComposableSingletons$HistoryScreenKt$lambda_18$1.INSTANCE);
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(494625539, false, ComposableSingletons$HistoryScreenKt$lambda_19$1.INSTANCE);
    /**
     * Field numbers match the lambda_N suffix of the block class they wrap, running 1 through 20
     * with no gaps, so the pairing can be checked by name.
     */
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(-440253677, false, ComposableSingletons$HistoryScreenKt$lambda_20$1.INSTANCE);

}
