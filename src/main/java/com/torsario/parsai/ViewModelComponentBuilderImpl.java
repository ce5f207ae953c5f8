/*
 * Collects the per-ViewModel inputs, a SavedStateHandle and a ViewModelLifecycle, then builds a
 * ViewModelComponentImpl tied to the application and activity-retained components. Both setters
 * must be called before build(), and each returns this so the calls can be chained.
 */
package com.torsario.parsai;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilderEntryPoint {
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public final ApplicationComponentImpl componentImpl;

  public final ActivityRetainedComponentImpl parentComponent;

  public ViewModelComponentBuilderImpl(ApplicationComponentImpl componentImpl,
      ActivityRetainedComponentImpl parentComponent) {
    this.componentImpl = componentImpl;
    this.parentComponent = parentComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Rejects null at once with NullPointerException; the field stays null until a value is set.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Fails with IllegalStateException naming the missing type if either setter was skipped.
    Preconditions.checkBuilderRequirement(savedStateHandle,
        SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle,
        ViewModelLifecycle.class);
    // Only the handle and the two parent components are passed to the new component.
    return new ViewModelComponentImpl(componentImpl, parentComponent, savedStateHandle);
  }
}
