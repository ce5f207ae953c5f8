package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * A provider that forwards to b, which can be set after construction. volatile makes a later
 * assignment visible to every thread.
 */
public final class v_2 implements Provider, Deferred {
    public static final int c = 0;
    public volatile Provider b;
    public Deferred.DeferredHandler a;

    @Override
    public Object get() {
        // This throws NullPointerException if b has not been assigned yet.
        return this.b.get();
    }
}
