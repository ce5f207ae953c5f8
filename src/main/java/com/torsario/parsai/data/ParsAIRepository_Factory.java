/*
 * Builds ParsAIRepository instances for dependency injection from seven providers: context, AI
 * service, live voice client, two DAOs, learning engine and offline sync manager. The providers
 * are stored at construction and read only when get is called, so each dependency is resolved at
 * that point. The static create and newInstance methods let callers build either the factory or a
 * repository directly.
 */
package com.torsario.parsai.data;

import android.content.Context;

import com.torsario.parsai.learning.LearningEngine;
import com.torsario.parsai.offline.OfflineSyncManager;
import com.torsario.parsai.voice.LiveVoiceClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParsAIRepository_Factory implements Factory<ParsAIRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AIService> aiServiceProvider;

  private final Provider<LiveVoiceClient> parsLiveClientProvider;

  private final Provider<ChatMessageDao> chatMessageDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  private final Provider<LearningEngine> learningEngineProvider;

  private final Provider<OfflineSyncManager> offlineSyncManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency yet.
   */
  public ParsAIRepository_Factory(Provider<Context> contextProvider,
      Provider<AIService> aiServiceProvider, Provider<LiveVoiceClient> parsLiveClientProvider,
      Provider<ChatMessageDao> chatMessageDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<LearningEngine> learningEngineProvider,
      Provider<OfflineSyncManager> offlineSyncManagerProvider) {
    this.contextProvider = contextProvider;
    this.aiServiceProvider = aiServiceProvider;
    this.parsLiveClientProvider = parsLiveClientProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
    this.learningEngineProvider = learningEngineProvider;
    this.offlineSyncManagerProvider = offlineSyncManagerProvider;
  }

  @Override
  public ParsAIRepository get() {
    // Each call asks every provider again and constructs a new ParsAIRepository. This class keeps
    // no instance, so any sharing depends on what the providers themselves return.
    return newInstance(contextProvider.get(), aiServiceProvider.get(), parsLiveClientProvider.get(), chatMessageDaoProvider.get(), conversationDaoProvider.get(), learningEngineProvider.get(), offlineSyncManagerProvider.get());
  }

  public static ParsAIRepository_Factory create(Provider<Context> contextProvider,
      Provider<AIService> aiServiceProvider, Provider<LiveVoiceClient> parsLiveClientProvider,
      Provider<ChatMessageDao> chatMessageDaoProvider,
      Provider<ConversationDao> conversationDaoProvider,
      Provider<LearningEngine> learningEngineProvider,
      Provider<OfflineSyncManager> offlineSyncManagerProvider) {
    return new ParsAIRepository_Factory(contextProvider, aiServiceProvider, parsLiveClientProvider, chatMessageDaoProvider, conversationDaoProvider, learningEngineProvider, offlineSyncManagerProvider);
  }

  /**
   * Plain constructor call with no providers, for use when all seven dependencies are already at
   * hand.
   */
  public static ParsAIRepository newInstance(Context context, AIService aiService,
      LiveVoiceClient parsLiveClient, ChatMessageDao chatMessageDao,
      ConversationDao conversationDao, LearningEngine learningEngine,
      OfflineSyncManager offlineSyncManager) {
    return new ParsAIRepository(context, aiService, parsLiveClient, chatMessageDao, conversationDao, learningEngine, offlineSyncManager);
  }
}
