package com.torsario.parsai;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the dependency injection for a single Activity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
public interface MainActivityInjector {
  /**
   * Called once per MainActivity from GeneratedBaseActivity.inject for variant 0.
   */
  void injectMainActivity(MainActivity mainActivity);
}
