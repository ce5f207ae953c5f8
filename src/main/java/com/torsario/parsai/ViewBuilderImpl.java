/*
 * Hilt builder that keeps the View, failing fast on null through getClass. build throws
 * IllegalStateException if view was never called, and otherwise returns a component built without
 * the View.
 */
package com.torsario.parsai;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Collects the View before building the (empty) view component.
 */
public final class ViewBuilderImpl implements ViewComponentBuilderEntryPoint {
  public Object target;

  @Override
  public final ViewComponentBuilder view(View view) {
    view.getClass();
    this.target = view;
    return this;
  }

  @Override
  public final ViewComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement((View) this.target, View.class);
    return new ServiceAndViewComponentImpl();
  }
}
