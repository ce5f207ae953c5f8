/*
 * Builder for the view-with-fragment component: view() records the host view and returns this for
 * chaining, and build() requires that view() was called first.
 */
package com.torsario.parsai;

import android.view.View;

import java.util.Objects;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class ViewWithFragmentBuilder implements ViewWithFragmentBuilderEntryPoint {
  public View hostView;

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // Rejects null at once with a NullPointerException.
    hostView=Objects.requireNonNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    // Checks that a view was set before building
    dagger.internal.Preconditions.checkBuilderRequirement(hostView, View.class);
    return new ServiceAndViewComponentImpl();
  }
}
