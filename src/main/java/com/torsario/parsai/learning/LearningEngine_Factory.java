/*
 * Dagger factory that builds a LearningEngine from a Context. get() asks the Context provider for
 * a value on every call and passes it to newInstance, so each call yields a new LearningEngine.
 * create and newInstance are static entry points that need no factory state.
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
public final class LearningEngine_Factory implements Factory<LearningEngine> {
  private final Provider<Context> contextProvider;

  public LearningEngine_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LearningEngine get() {
    return newInstance(contextProvider.get());
  }

  public static LearningEngine_Factory create(Provider<Context> contextProvider) {
    return new LearningEngine_Factory(contextProvider);
  }

  public static LearningEngine newInstance(Context context) {
    return new LearningEngine(context);
  }
}
