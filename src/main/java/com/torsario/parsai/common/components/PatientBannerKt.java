/*
 * Draws an allergy label as a small Compose chip: a surface with 4 dp rounded corners, filled with
 * the theme's error-container color, holding one centered, medium-weight text in the small label
 * style. AllergyChip opens a restart group, skips its body when the label is known unchanged and
 * the composer allows skipping, and otherwise emits the surface with a tracked composable lambda
 * for the text. When the group ends, it registers a callback with any returned scope, so the
 * runtime can call AllergyChip again with the same label.
 */
package com.torsario.parsai.common.components;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import listeners.ComposableSlot2;

/* compiled from: PatientBanner.kt */
public abstract class PatientBannerKt {

    /**
     * The int argument carries change flags from the caller: bits 1 to 3 describe the label, and
     * the restart path below ORs in 1, which makes the skip test fail.
     */
    public static final void AllergyChip(final String label, Composer composer, final int i) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1475236580);
        // If the caller left the label's bits at zero, the composer fills them in: 4 if the label
        // differs from the last composition, 2 if not. Example: i = 0 with the same label gives 2,
        // and a new label gives 4.
        int iChanged = (i & 14) == 0 ? (composerStartRestartGroup.changed(label) ? 4 : 2) | i : i;
        // Masking with 11 keeps bit 0 and bits 1 and 3, so only the value 2 lets the body be
        // skipped. Example: 2 & 11 = 2 skips, 4 & 11 = 0 runs, and a restart's 3 & 11 = 3 also
        // runs.
        if ((iChanged & 11) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1475236580, iChanged, -1, "com.torsario.parsai.common.components.AllergyChip (PatientBanner.kt:291)");
            }
            // The color is read from the active Material theme on every run, so a theme change
            // recolors the chip.
            long errorContainer = MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable).getErrorContainer_0d7_KjU();
            // The text is passed as a composable lambda that the composer tracks, so the surface's
            // content can recompose apart from the surface itself.
            SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)), errorContainer, 0L, 0.0f, 0.0f, null, (ComposableSlot2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, 2123602879, true, new Function2<Composer, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // The content uses the same skip rule: the value 2 in the low bits, with
                    // skipping allowed, means nothing needs redrawing.
                    if ((i2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2123602879, i2, -1, "com.torsario.parsai.common.components.AllergyChip.<anonymous> (PatientBanner.kt:296)");
                    }
                    String str = label;
                    TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getLabelSmall();
                    // The label comes from the enclosing call's final parameter; it is centered,
                    // medium weight and ellipsized on overflow. The low bits of i2 are forwarded
                    // as the text's change flags.
                    TextKt.Text__4IGK_g(str, (Modifier) null, 0L, 0L, (FontStyle) null, FontWeight.Companion.getMedium(), (FontFamily) null, 0L, (TextDecoration) null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, (Function1<? super TextLayoutResult, Unit>) null, labelSmall, composer2, (i2 & 14) | (TextOverflow.$stable << 15), 3120, 54814);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }), composerStartRestartGroup, 12582912, 121);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group can be restarted later, so the callback below is
        // stored on it.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override // kotlin.jvm.functions.Function2
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i2) {
                    // Reruns with the captured label and bit 0 set, so the skip test cannot pass
                    // and the body executes again.
                    PatientBannerKt.AllergyChip(label, composer2, i | 1);
                }
            });
        }
    }
}
