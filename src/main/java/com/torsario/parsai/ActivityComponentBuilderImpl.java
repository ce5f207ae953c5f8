/*
 * Collects the Activity for a new activity component and builds an ActivityComponentImpl that
 * shares the application and retained components given at construction. activity must be called
 * before build; the stored activity is checked there but not passed on.
 */
package com.torsario.parsai;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentBuilderImpl implements ActivityComponentBuilderEntry {
  public Activity activity;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ApplicationComponentImpl singletonComponent;

  public ActivityComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    this.singletonComponent = applicationComponentImpl;
    this.activityRetainedComponent = activityRetainedComponentImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // getClass throws NullPointerException on a null activity, so null is rejected before it is
    // stored.
    activity.getClass();
    this.activity = activity;
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Throws IllegalStateException if activity was never called.
    dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
    return new ActivityComponentImpl(this.singletonComponent, this.activityRetainedComponent);
  }
}
