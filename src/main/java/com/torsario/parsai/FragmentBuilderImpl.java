/*
 * Collects a Fragment and builds a FragmentComponentImpl from the application, retained and
 * activity components given at construction. fragment must be called before build; the fragment is
 * kept in target as Object and is only checked, not handed to the new component.
 */
package com.torsario.parsai;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment component; the view builder is ViewBuilderImpl.
 */
public final class FragmentBuilderImpl implements FragmentBuilderBinding {
  public final ActivityComponentImpl activityComponent;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ApplicationComponentImpl singletonComponent;
  public Object target;

  public FragmentBuilderImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
    this.singletonComponent = applicationComponentImpl;
    this.activityRetainedComponent = activityRetainedComponentImpl;
    this.activityComponent = activityComponentImpl;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    // getClass throws NullPointerException on a null fragment, so null never reaches target.
    fragment.getClass();
    this.target = fragment;
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Casts target back to Fragment for the check, which throws IllegalStateException if fragment
    // was never called.
    dagger.internal.Preconditions.checkBuilderRequirement((Fragment) this.target, Fragment.class);
    return new FragmentComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
  }
}
