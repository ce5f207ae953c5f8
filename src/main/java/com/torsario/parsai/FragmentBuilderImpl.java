package com.torsario.parsai;

import android.view.View;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builds either a fragment component or a view component. target holds whichever was given last.
 */
public final class FragmentBuilderImpl implements FragmentBuilderBinding, ViewComponentBuilderEntryPoint {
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
    // A null fragment fails here through getClass().
    fragment.getClass();
    this.target = fragment;
    return this;
  }

  @Override
  public final FragmentComponent build_2() {
    // If view() set target last, this cast throws ClassCastException.
    com.google.android.gms.internal.mlkit_vision_common.s_2.h(Fragment.class, (Fragment) this.target);
    return new FragmentComponentImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
  }

  @Override
  public final ViewComponentBuilder view(View view) {
    view.getClass();
    this.target = view;
    return this;
  }

  @Override
  public final ViewComponent build() {
    // If fragment() set target last, this cast throws ClassCastException.
    com.google.android.gms.internal.mlkit_vision_common.s_2.h(View.class, (View) this.target);
    return new ServiceAndViewComponentImpl();
  }
}
