package com.google.firebase.components;

import java.util.Set;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;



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

  // Each lookup is answered by the wrapped container.
  @Override
  public Provider getProvider(Qualified type) {
    return b.getProvider(type);
  }

  @Override
  public Deferred getDeferred(Qualified type) {
    return b.getDeferred(type);
  }

  @Override
  public Provider setOfProvider(Qualified type) {
    return b.setOfProvider(type);
  }
}
