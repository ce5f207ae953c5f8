/*
 * Dagger factory for SelfImprovementService, which needs a Context, a LearningEngine and an
 * AIService. The constructor or create only stores the three providers, and they are read only
 * when get() runs. get() pulls one value from each provider, in that order, and hands them to
 * newInstance. Nothing is cached here, so each get() builds a new service; whether the engine or
 * AI service is shared depends on the providers passed in.
 */
package com.torsario.parsai.learning;

import android.content.Context;

import com.torsario.parsai.data.AIService;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelfImprovementService_Factory implements Factory<SelfImprovementService> {
  private final Provider<Context> contextProvider;

  private final Provider<LearningEngine> learningEngineProvider;

  private final Provider<AIService> aiServiceProvider;

  public SelfImprovementService_Factory(Provider<Context> contextProvider,
      Provider<LearningEngine> learningEngineProvider, Provider<AIService> aiServiceProvider) {
    this.contextProvider = contextProvider;
    this.learningEngineProvider = learningEngineProvider;
    this.aiServiceProvider = aiServiceProvider;
  }

  @Override
  public SelfImprovementService get() {
    return newInstance(contextProvider.get(), learningEngineProvider.get(), aiServiceProvider.get());
  }

  public static SelfImprovementService_Factory create(Provider<Context> contextProvider,
      Provider<LearningEngine> learningEngineProvider, Provider<AIService> aiServiceProvider) {
    return new SelfImprovementService_Factory(contextProvider, learningEngineProvider, aiServiceProvider);
  }

  public static SelfImprovementService newInstance(Context context,
      LearningEngine learningEngine, AIService aiService) {
    return new SelfImprovementService(context, learningEngine, aiService);
  }
}
