package com.google.firebase.components;

import provision.LateValue;

/**
 * A shared handler that does nothing, for when no late-value callback is wanted.
 */
public final class t_2 implements LateValue.Handler {
    public static final t_2 a = new t_2();

    @Override
    public void handle() {
    }
}
