/*
 * Provider whose get asks Hilt's lifecycle module factory for an activity-retained lifecycle;
 * ActivityRetainedComponentImpl wraps it in DoubleCheck to keep one instance.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

public final class ActivityRetainedLifecycleProvider implements dagger.internal.Provider {
  @Override
  public final Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
