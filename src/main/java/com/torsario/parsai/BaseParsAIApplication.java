/*
 * Application base that builds the app-wide component lazily from this application's context and
 * injects the ParsAIApplication instance once, at the start of onCreate.
 */
package com.torsario.parsai;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseParsAIApplication extends Application implements GeneratedComponentManagerHolder {
  // Supplies the application component on first use
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponentImpl(new ApplicationContextModule(this)));

  /**
   * Guards onCreate so that injection runs at most once for this instance.
   */
  public boolean injected = false;

  @Override
  public final GeneratedComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so injected fields are already set when the rest of
    // startup runs.
    if (!injected) {
      injected = true;
      ((ParsAIApplicationInjector) generatedComponent()).injectParsAIApplication((ParsAIApplication) UnsafeCasts.unsafeCast(this));
    }
    super.onCreate();
  }
}
