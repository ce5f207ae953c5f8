/*
 * Passes the create, resume, activity-result and save events of an AndroidX Fragment to
 * LifecycleCallback objects stored by string key, and records stage codes in lifecycleState. It
 * does not override onStart or onStop, so its callbacks get no start or stop events and the stage
 * only takes the values 0, 1, 3 and 5. Saved state uses one child Bundle per callback key, written
 * on save and handed back on create.
 */
package app.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleSupportFragment extends Fragment implements ActivityHost {
    static {
        new WeakHashMap<>();
    }

    /**
     * Maps a string key to each callback; the same key names that callback's child Bundle in the
     * saved state.
     */
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new ArrayMap());
    /**
     * 0 before onCreate, 1 after it, 3 once resumed, 5 once destroyed.
     */
    public int lifecycleState = 0;
    /**
     * The Bundle given to onCreate, which is null on a first creation.
     */
    public Bundle savedState;

    @Override // androidx.fragment.app.Fragment
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // app.signin.ActivityHost
    public final Activity getHostActivity() {
        getActivity();
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Each callback receives every activity result, whatever its request code.
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set after super.onCreate but before the callbacks, so they observe stage 1.
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<String, LifecycleCallback> entry : (Set<Map.Entry<String, LifecycleCallback>>) this.lifecycleCallbacks.entrySet()) {
            // Each callback gets null when there is no saved bundle, or the child Bundle under its
            // own key, which is null if nothing was saved for that key.
            entry.getValue().onCreate(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycleState = 5;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        this.lifecycleState = 3;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With a null bundle, nothing is saved.
        if (bundle != null) {
            for (Map.Entry<String, LifecycleCallback> entry : (Set<Map.Entry<String, LifecycleCallback>>) this.lifecycleCallbacks.entrySet()) {
                // Each callback gets a fresh Bundle, so keys cannot clash between callbacks.
                Bundle bundle2 = new Bundle();
                entry.getValue().onSaveInstanceState(bundle2);
                bundle.putBundle(entry.getKey(), bundle2);
            }
        }
    }
}
