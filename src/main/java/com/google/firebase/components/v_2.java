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

    /** Hands b to the handler now if it is set, else chains the handler after a for when it is. */
    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
        Provider provider;
        synchronized (this) {
            provider = this.b;
            if (provider == null) {
                Deferred.DeferredHandler previous = this.a;
                this.a = p -> {
                    if (previous != null) {
                        previous.handle(p);
                    }
                    handler.handle(p);
                };
                return;
            }
        }
        handler.handle(provider);
    }

    @Override
    public Object get() {
        // This throws NullPointerException if b has not been assigned yet.
        return this.b.get();
    }
}
