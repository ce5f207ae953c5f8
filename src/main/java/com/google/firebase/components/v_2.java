package com.google.firebase.components;

import provision.LateValue;
import provision.ValueProvider;

/**
 * A provider that forwards to b, which can be set after construction. volatile makes a later
 * assignment visible to every thread.
 */
public final class v_2 implements ValueProvider, LateValue {
    public static final int c = 0;
    public volatile ValueProvider b;
    public LateValue.Handler a;

    @Override
    public Object get() {
        // This throws NullPointerException if b has not been assigned yet.
        return this.b.get();
    }
}
