package com.torsario.parsai.data;

import dagger.internal.c_2;
import dagger.internal.e_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

import javax.inject.Provider;

/**
 * Generated provider for AIService. Each get() builds a new instance; any sharing depends on the
 * scope of the binding.
 */
@c_2
@i_2
@j_2
public final class AIService_Factory implements e_2<AIService> {
  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public AIService_Factory(Provider<okhttp3.OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AIService get() {
    // The client is resolved from its provider on each call, not once in the constructor.
    return newInstance(clientProvider.get());
  }

  public static AIService_Factory create(Provider<okhttp3.OkHttpClient> clientProvider) {
    return new AIService_Factory(clientProvider);
  }

  public static AIService newInstance(okhttp3.OkHttpClient client) {
    return new AIService(client);
  }
}
