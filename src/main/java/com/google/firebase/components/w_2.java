package com.google.firebase.components;

import java.util.Set;



/**
 * Pairs a set of values with the ComponentContainer that it wraps.
 */
public final class w_2 implements ComponentContainer {
  public final ComponentContainer b;
  public final Set a;

  public w_2(Set values, ComponentContainer delegate) {
    this.a = values;
    this.b = delegate;
  }
}
