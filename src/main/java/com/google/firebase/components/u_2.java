/*
 * Provides one shared Provider, held in a, whose get returns null.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class u_2 implements Provider {
  public static final u_2 a = new u_2();

  @Override
  public final Object get() {
    return null;
  }
}
