/*
 * Provides twenty-nine composable lambdas used by the referral order screen, each kept in its own
 * public static final field. Every field is built by ComposableLambdaKt.composableLambdaInstance
 * from an int group key, a false tracked flag and the INSTANCE singleton of one
 * ComposableSingletons$ReferralOrderScreenKt$lambda_N$1 class. As a result, each field holds one
 * ComposableLambda for the life of the loaded class, and every caller passing it hands Compose the
 * identical reference. Nothing here changes after initialization, and the fields can be read in
 * any order.
 */
package com.torsario.parsai.orders.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * No constructor or instance members are declared, and the class cannot be instantiated directly
 * because it is abstract. Its whole job happens in static initialization.
 */
public abstract class ReferralOrderScreenLambdas {

    /**
     * The int 2003511152 with its minus sign serves only as this lambda's group identity. Keeping
     * it fixed lets the runtime match the group with the one from the previous composition and
     * keep its slots.
     */
    public static final ComposableLambda referralOrderScreenLambda1 = ComposableLambdaKt.composableLambdaInstance(-2003511152, false, ComposableSingletons$ReferralOrderScreenKt$lambda_1$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda2 = ComposableLambdaKt.composableLambdaInstance(764435217, false, ComposableSingletons$ReferralOrderScreenKt$lambda_2$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda3 = ComposableLambdaKt.composableLambdaInstance(1621465858, false, ComposableSingletons$ReferralOrderScreenKt$lambda_3$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda4 = ComposableLambdaKt.composableLambdaInstance(1477993972, false, ComposableSingletons$ReferralOrderScreenKt$lambda_4$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda5 = ComposableLambdaKt.composableLambdaInstance(-1009291526, false, ComposableSingletons$ReferralOrderScreenKt$lambda_5$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(454346491, false, ComposableSingletons$ReferralOrderScreenKt$lambda_6$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda7 = ComposableLambdaKt.composableLambdaInstance(167223540, false, ComposableSingletons$ReferralOrderScreenKt$lambda_7$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda8 = ComposableLambdaKt.composableLambdaInstance(1222055969, false, ComposableSingletons$ReferralOrderScreenKt$lambda_8$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda9 = ComposableLambdaKt.composableLambdaInstance(-843024094, false, ComposableSingletons$ReferralOrderScreenKt$lambda_9$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda10 = ComposableLambdaKt.composableLambdaInstance(453813267, false, ComposableSingletons$ReferralOrderScreenKt$lambda_10$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda11 = ComposableLambdaKt.composableLambdaInstance(1428897333, false, ComposableSingletons$ReferralOrderScreenKt$lambda_11$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda12 = ComposableLambdaKt.composableLambdaInstance(-1040680148, false, ComposableSingletons$ReferralOrderScreenKt$lambda_12$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda13 = ComposableLambdaKt.composableLambdaInstance(-553006215, false, ComposableSingletons$ReferralOrderScreenKt$lambda_13$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda14 = ComposableLambdaKt.composableLambdaInstance(1549639399, false, ComposableSingletons$ReferralOrderScreenKt$lambda_14$1.INSTANCE);

    /**
     * Field numbering follows the suffix of the singleton class it wraps: field 15 wraps
     * lambda_15. Keeping the two in step makes each constant easy to match with its block.
     */
    public static final ComposableLambda referralOrderScreenLambda15 = ComposableLambdaKt.composableLambdaInstance(-1193673368, false, ComposableSingletons$ReferralOrderScreenKt$lambda_15$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda16 = ComposableLambdaKt.composableLambdaInstance(982727366, false, ComposableSingletons$ReferralOrderScreenKt$lambda_16$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda17 = ComposableLambdaKt.composableLambdaInstance(-1760585401, false, ComposableSingletons$ReferralOrderScreenKt$lambda_17$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda18 = ComposableLambdaKt.composableLambdaInstance(975486174, false, ComposableSingletons$ReferralOrderScreenKt$lambda_18$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda19 = ComposableLambdaKt.composableLambdaInstance(832082377, false, ComposableSingletons$ReferralOrderScreenKt$lambda_19$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda20 = ComposableLambdaKt.composableLambdaInstance(-37769622, false, ComposableSingletons$ReferralOrderScreenKt$lambda_20$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda21 = ComposableLambdaKt.composableLambdaInstance(-723845672, false, ComposableSingletons$ReferralOrderScreenKt$lambda_21$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda22 = ComposableLambdaKt.composableLambdaInstance(-1944117425, false, ComposableSingletons$ReferralOrderScreenKt$lambda_22$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda23 = ComposableLambdaKt.composableLambdaInstance(886116413, false, ComposableSingletons$ReferralOrderScreenKt$lambda_23$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda24 = ComposableLambdaKt.composableLambdaInstance(656670230, false, ComposableSingletons$ReferralOrderScreenKt$lambda_24$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda25 = ComposableLambdaKt.composableLambdaInstance(814913891, false, ComposableSingletons$ReferralOrderScreenKt$lambda_25$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda26 = ComposableLambdaKt.composableLambdaInstance(550266401, false, ComposableSingletons$ReferralOrderScreenKt$lambda_26$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda27 = ComposableLambdaKt.composableLambdaInstance(-1236719236, false, ComposableSingletons$ReferralOrderScreenKt$lambda_27$1.INSTANCE);

    public static final ComposableLambda referralOrderScreenLambda28 = ComposableLambdaKt.composableLambdaInstance(-1188482036, false, ComposableSingletons$ReferralOrderScreenKt$lambda_28$1.INSTANCE);

    /**
     * Closes the set of twenty-nine. Removing a field whose block a caller still uses would break
     * that caller at compile time, because each one is referenced by name.
     */
    public static final ComposableLambda referralOrderScreenLambda29 = ComposableLambdaKt.composableLambdaInstance(1300981965, false, ComposableSingletons$ReferralOrderScreenKt$lambda_29$1.INSTANCE);
}
