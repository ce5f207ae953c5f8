package com.google.firebase.components;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.inject.Provider;

public final class s_2 implements Provider {
  // Values resolved from the pending providers.
  public volatile Set b;
  // Providers still waiting to be resolved; cleared once they are.
  public volatile Set a;

  // Resolves the pending providers into the value set on first access.
  @Override
  public final Object get() {
    // The unlocked null check skips the lock once the set exists, and the second check inside the
    // lock keeps two threads from both filling it.
    if (b == null) {
      synchronized (this) {
        if (b == null) {
          // The set is published before it is filled, so a thread that reads b at this point can
          // see it part-filled. A concurrent set keeps those reads from failing.
          b = Collections.newSetFromMap(new ConcurrentHashMap());
          synchronized (this) {
            Iterator it = a.iterator();
            while (it.hasNext()) {
              b.add(((Provider) it.next()).get());
            }
            // Dropping the providers after resolving them means a later call never runs them
            // again. a is null from then on.
            a = null;
          }
        }
      }
    }
    // Callers get a read-only view, so they cannot add to or remove from the resolved values.
    return Collections.unmodifiableSet(b);
  }
}
