/*
 * Listener that calls its activity's inject() once a context becomes available;
 * GeneratedBaseActivity registers one in its constructor.
 */
package com.torsario.parsai;

public final class InjectionCallback implements androidx.activity.contextaware.OnContextAvailableListener {
        public final int variant;

        public final androidx.activity.ComponentActivity activity;

        public InjectionCallback(GeneratedBaseActivity activity, int variant) {
                this.variant=variant;
                this.activity=activity;
        }

        @Override
        public final void onContextAvailable(android.content.Context context) {
                // Both branches cast the stored activity back and call inject(), which picks the
                // injector from the activity's own variant.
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
