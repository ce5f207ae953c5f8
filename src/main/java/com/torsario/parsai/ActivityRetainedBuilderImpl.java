/*
 * Collects a SavedStateHandleHolder and builds an ActivityRetainedComponentImpl tied to the
 * application component given at construction. savedStateHandleHolder must be called before build,
 * which checks that a holder was set; the holder is only checked, not passed to the new component.
 */
package com.torsario.parsai;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the retained component; the service builder is ServiceBuilderImpl.
 */
public final class ActivityRetainedBuilderImpl implements ActivityRetainedBuilderBinding {
  public Object holder;
  public final ApplicationComponentImpl singletonComponent;

  public ActivityRetainedBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.singletonComponent = applicationComponentImpl;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    // getClass throws NullPointerException on null, rejecting a null holder before it is stored.
    savedStateHandleHolder.getClass();
    this.holder = savedStateHandleHolder;
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    // Throws IllegalStateException when no holder was set.
    dagger.internal.Preconditions.checkBuilderRequirement((SavedStateHandleHolder) this.holder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(this.singletonComponent);
  }
}
