package com.torsario.parsai;

/**
 * Runs injection when the activity's context becomes available.
 */
public final class InjectionCallback implements androidx.activity.contextaware.d_2 {
        public final int variant;

        public final androidx.activity.t_2 activity;

        public InjectionCallback(GeneratedBaseActivity activity, int variant) {
                this.variant=variant;
                this.activity=activity;
        }

        @Override
        public final void a() {
                // Both branches do the same thing; the activity's own variant field decides which
                // activity is injected.
                switch (variant) {
                        case 0:
                                ((GeneratedBaseActivity) activity).inject();
                                return;
                        default:
                                ((GeneratedBaseActivity) activity).inject();
                                return;
                }
        }
}
