/*
 * Activity-retained component that creates activity component builders bound to itself and the
 * application component, and exposes one retained lifecycle object.
 */
package com.torsario.parsai;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
  public final ActivityRetainedComponentImpl activityRetainedComponent = this;
  public final ApplicationComponentImpl singletonComponent;
  public final dagger.internal.Provider lifecycleProvider;

  public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.singletonComponent = applicationComponentImpl;
    // DoubleCheck makes the lifecycle get created on first request and the same instance returned
    // afterwards, so each retained component has one lifecycle.
    this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
  }
}
