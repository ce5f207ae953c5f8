/*
 * Supplies PreferencesManager instances for dependency injection, taking the Context from a stored
 * provider each time get runs.
 */
package com.torsario.parsai.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Every call builds a new PreferencesManager, since this class caches nothing.
    return newInstance(contextProvider.get());
  }

  public static PreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context without going through a provider.
   */
  public static PreferencesManager newInstance(Context context) {
    return new PreferencesManager(context);
  }
}
