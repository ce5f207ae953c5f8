/*
 * Lets a broadcast receiver inject itself through Hilt on its first onReceive. Double-checked
 * locking on a volatile flag makes injection run once per instance, even if deliveries overlap.
 */
package com.torsario.parsai.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for Hilt-injectable Notification broadcast receivers.
 */
public abstract class InjectableNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile read lets later deliveries skip the lock; the second check inside the lock
        // stops a thread that waited from injecting again.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    // Hilt framework injection via generated component
                    ((NotificationReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((NotificationActionReceiver) UnsafeCasts.unsafeCast(this));
                    // Set only after injectReceiver returns. The receiver must be a
                    // NotificationActionReceiver, because any other subclass fails the cast with
                    // ClassCastException before this line runs.
                    injected = true;
                }
            }
        }
    }

    public volatile boolean injected = false;
    public final Object lock = new Object();
}
