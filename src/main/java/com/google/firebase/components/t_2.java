/*
 * Provides one shared DeferredHandler, held in a, whose handle ignores the provider passed to it.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class t_2 implements Deferred.DeferredHandler {
    public static final t_2 a = new t_2();

    @Override
    public void handle(Provider provider) {
    }
}
