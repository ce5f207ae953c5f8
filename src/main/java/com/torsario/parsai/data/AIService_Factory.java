/*
 * Dagger factory for AIService. get takes a client from the injected OkHttpClient provider on
 * every call and passes it to newInstance, so each get builds a new AIService, whether or not the
 * provider reuses clients.
 */
package com.torsario.parsai.data;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AIService_Factory implements Factory<AIService> {
  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public AIService_Factory(Provider<okhttp3.OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AIService get() {
    return newInstance(clientProvider.get());
  }

  public static AIService_Factory create(Provider<okhttp3.OkHttpClient> clientProvider) {
    return new AIService_Factory(clientProvider);
  }

  public static AIService newInstance(okhttp3.OkHttpClient client) {
    return new AIService(client);
  }
}
