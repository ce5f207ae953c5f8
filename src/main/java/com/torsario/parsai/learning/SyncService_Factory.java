/*
 * Dagger factory for SyncService, built from a Context and a LearningEngine. On every call, get()
 * reads the Context provider and then the LearningEngine provider and constructs a new SyncService
 * through newInstance. create only wraps the two providers, so no dependency is resolved until
 * get() runs.
 */
package com.torsario.parsai.learning;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncService_Factory implements Factory<SyncService> {
  private final Provider<Context> contextProvider;

  private final Provider<LearningEngine> learningEngineProvider;

  public SyncService_Factory(Provider<Context> contextProvider,
      Provider<LearningEngine> learningEngineProvider) {
    this.contextProvider = contextProvider;
    this.learningEngineProvider = learningEngineProvider;
  }

  @Override
  public SyncService get() {
    return newInstance(contextProvider.get(), learningEngineProvider.get());
  }

  public static SyncService_Factory create(Provider<Context> contextProvider,
      Provider<LearningEngine> learningEngineProvider) {
    return new SyncService_Factory(contextProvider, learningEngineProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold both
   * dependencies.
   */
  public static SyncService newInstance(Context context, LearningEngine learningEngine) {
    return new SyncService(context, learningEngine);
  }
}
