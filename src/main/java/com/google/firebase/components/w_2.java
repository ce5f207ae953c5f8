package com.google.firebase.components;

import java.util.Set;

import scoping.ScopedTarget;

/**
 * Pairs a set of values with the ScopedTarget that it wraps.
 */
public final class w_2 implements ScopedTarget {
  public final ScopedTarget b;
  public final Set a;

  public w_2(Set values, ScopedTarget delegate) {
    this.a = values;
    this.b = delegate;
  }
}
