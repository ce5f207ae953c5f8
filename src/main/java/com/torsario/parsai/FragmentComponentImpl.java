/*
 * Fragment component that keeps only the activity component and forwards view-model factory
 * requests to it, so fragments use the activity's view-model keys and builders.
 */
package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends BaseFragmentComponent {
  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
    this.activityComponent = activityComponentImpl;
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Each call returns a new ViewWithFragmentBuilder that holds no reference to this component.
    return new ViewWithFragmentBuilder();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return this.activityComponent.getHiltInternalFactoryFactory();
  }
}
