/*
 * Headless platform Fragment that passes its own lifecycle events to LifecycleCallback objects
 * stored by string key, and records the current stage in lifecycleState. On save, each callback
 * writes into its own child Bundle, stored under its key; on create, each callback gets back the
 * child Bundle under the same key, so keys must stay the same when the fragment is recreated. As
 * an ActivityHost, it returns the activity it is attached to.
 */
package app.signin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements ActivityHost {
    static {
        new WeakHashMap<>();
    }

    /**
     * Maps a string key to each callback; the key also names the child Bundle that holds that
     * callback's saved state.
     */
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * Stage code: 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
     */
    public int lifecycleState = 0;
    /**
     * The Bundle passed to onCreate, which is null when the fragment is first created rather than
     * restored.
     */
    public Bundle savedState;

    @Override // android.app.Fragment
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // app.signin.ActivityHost
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override // android.app.Fragment
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Each callback receives every result, whatever its request code, so filtering is left to
        // the callback.
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override // android.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The stage is set after super.onCreate and before the callbacks run, so a callback
        // reading lifecycleState sees 1.
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : (Set<Map.Entry<String, LifecycleCallback>>) this.lifecycleCallbacks.entrySet()) {
            // With no saved bundle, each callback gets null; otherwise it gets the child stored
            // under its key, or null if that key was never saved, for example for a callback added
            // after the last save.
            entry.getValue().onCreate(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    @Override // android.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // android.app.Fragment
    public final void onResume() {
        super.onResume();
        // Set before the callbacks run, so they see the resumed stage, 3.
        this.lifecycleState = 3;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override // android.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A null bundle skips saving entirely, so no callback state is written.
        if (bundle != null) {
            for (Map.Entry<String, LifecycleCallback> entry : (Set<Map.Entry<String, LifecycleCallback>>) this.lifecycleCallbacks.entrySet()) {
                // Each callback gets a fresh child Bundle, so keys from one callback cannot
                // overwrite another's.
                Bundle bundle2 = new Bundle();
                entry.getValue().onSaveInstanceState(bundle2);
                bundle.putBundle(entry.getKey(), bundle2);
            }
        }
    }

    @Override // android.app.Fragment
    public final void onStart() {
        super.onStart();
        // Set before the callbacks run, so they see the started stage, 2.
        this.lifecycleState = 2;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    @Override // android.app.Fragment
    public final void onStop() {
        super.onStop();
        // Set before the callbacks run, so they see the stopped stage, 4.
        this.lifecycleState = 4;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }
}
