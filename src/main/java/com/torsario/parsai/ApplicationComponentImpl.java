/*
 * Builds and holds the application-wide object graph. The constructor wraps one SwitchingProvider
 * per binding in DoubleCheck, so a binding is created lazily on its first get() and the same
 * instance is returned after that. SwitchingProvider reads this component's other provider fields
 * to resolve a binding's dependencies, so every field must be assigned before the first get(). The
 * injection methods copy singletons from these providers into the application and the receiver.
 * The builder methods hand this component to child scopes, so those scopes can reach the same
 * providers.
 */
package com.torsario.parsai;

import com.google.common.collect.ImmutableSet;
import com.torsario.parsai.notification.NotificationActionReceiver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;

import java.util.Objects;
import java.util.Set;

/**
 * Holds one memoizing provider per application-scoped binding; the fields are public so
 * SwitchingProvider can reach across to them when one binding needs another.
 */
public final class ApplicationComponentImpl extends BaseSingletonComponent {
  /**
   * Supplies the application Context; SwitchingProvider passes it to each binding it constructs
   * with a Context.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Set by the field initializer, which runs before the constructor body, so it is already
   * non-null when it is passed to each SwitchingProvider below.
   */
  public final ApplicationComponentImpl selfComponent = this;

  /**
   * Raw providers whose get() returns Object, which is why callers cast the result to the concrete
   * type they expect.
   */
  public final dagger.internal.Provider notificationHelper;
  public final dagger.internal.Provider parsAIContextHelper;
  public final dagger.internal.Provider patientStateHolder;
  public final dagger.internal.Provider aiStreamingClient;
  public final dagger.internal.Provider aiHttpClient;
  public final dagger.internal.Provider aiRepository;
  public final dagger.internal.Provider authHttpClient;
  public final dagger.internal.Provider keycloakAuthClient;
  public final dagger.internal.Provider authRepository;
  public final dagger.internal.Provider bcmaRepository;
  public final dagger.internal.Provider cdsRepository;
  public final dagger.internal.Provider parsAIDatabase;
  public final dagger.internal.Provider encounterDao;
  public final dagger.internal.Provider appointmentDao;
  public final dagger.internal.Provider scribeSessionDao;
  public final dagger.internal.Provider encounterRepository;
  public final dagger.internal.Provider patientDao;
  public final dagger.internal.Provider patientRepository;
  public final dagger.internal.Provider chatRepository;
  public final dagger.internal.Provider aiService;
  public final dagger.internal.Provider liveVoiceClient;
  public final dagger.internal.Provider chatMessageDao;
  public final dagger.internal.Provider conversationDao;
  public final dagger.internal.Provider learningEngine;
  public final dagger.internal.Provider syncService;
  public final dagger.internal.Provider selfImprovementService;
  public final dagger.internal.Provider connectivityMonitor;
  public final dagger.internal.Provider pendingMessageDao;
  public final dagger.internal.Provider offlineMessageQueue;
  public final dagger.internal.Provider cachedResponseDao;
  public final dagger.internal.Provider responseCache;
  public final dagger.internal.Provider offlineSyncManager;
  public final dagger.internal.Provider parsAIRepository;
  public final dagger.internal.Provider voiceService;
  public final dagger.internal.Provider preferencesManager;
  public final dagger.internal.Provider problemDao;
  public final dagger.internal.Provider medicationDao;
  public final dagger.internal.Provider allergyDao;
  public final dagger.internal.Provider vitalDao;
  public final dagger.internal.Provider labDao;
  public final dagger.internal.Provider clinicalRepository;
  public final dagger.internal.Provider mockInboxData;
  public final dagger.internal.Provider orderRepository;
  public final dagger.internal.Provider pMailDatabase;
  public final dagger.internal.Provider mailMessageDao;
  public final dagger.internal.Provider scribeEnhancedRepository;
  public final dagger.internal.Provider scribeAudioRecorder;
  public final dagger.internal.Provider scribeHttpClient;
  public final dagger.internal.Provider scribeService;
  public final dagger.internal.Provider telehealthRepository;
  public final dagger.internal.Provider telehealthVisitDao;
  public final dagger.internal.Provider voiceRepository;
  public final dagger.internal.Provider audioPlayerService;

  /**
   * Only creates the providers; no binding is built here. Assignment order does not follow the ids
   * (aiRepository, id 3, is set after ids 4 and 5) and does not need to, because a dependency is
   * looked up through its field only when get() first runs, after the constructor has finished.
   */
  public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.notificationHelper = DoubleCheck.provider(new SwitchingProvider(selfComponent, 0));
    this.parsAIContextHelper = DoubleCheck.provider(new SwitchingProvider(selfComponent, 1));
    this.patientStateHolder = DoubleCheck.provider(new SwitchingProvider(selfComponent, 2));
    this.aiStreamingClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 4));
    this.aiHttpClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 5));
    this.aiRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 3));
    this.authHttpClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 8));
    this.keycloakAuthClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 7));
    this.authRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 6));
    this.bcmaRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 9));
    this.cdsRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 10));
    // parsAIDatabase (id 13) is a single shared instance: the encounter, appointment, scribe
    // session, patient, chat, offline, clinical and telehealth DAO providers all read their DAO
    // from it.
    this.parsAIDatabase = DoubleCheck.provider(new SwitchingProvider(selfComponent, 13));
    this.encounterDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 12));
    this.appointmentDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 14));
    this.scribeSessionDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 15));
    this.encounterRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 11));
    this.patientDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 17));
    this.patientRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 16));
    this.chatRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 18));
    this.aiService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 20));
    this.liveVoiceClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 21));
    this.chatMessageDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 22));
    this.conversationDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 23));
    this.learningEngine = DoubleCheck.provider(new SwitchingProvider(selfComponent, 24));
    this.connectivityMonitor = DoubleCheck.provider(new SwitchingProvider(selfComponent, 26));
    this.pendingMessageDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 28));
    this.offlineMessageQueue = DoubleCheck.provider(new SwitchingProvider(selfComponent, 27));
    this.cachedResponseDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 30));
    this.responseCache = DoubleCheck.provider(new SwitchingProvider(selfComponent, 29));
    this.offlineSyncManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 25));
    this.parsAIRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 19));
    this.voiceService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 31));
    this.preferencesManager = DoubleCheck.provider(new SwitchingProvider(selfComponent, 32));
    this.problemDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 34));
    this.medicationDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 35));
    this.allergyDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 36));
    this.vitalDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 37));
    this.labDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 38));
    this.clinicalRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 33));
    this.mockInboxData = DoubleCheck.provider(new SwitchingProvider(selfComponent, 39));
    this.orderRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 40));
    this.pMailDatabase = DoubleCheck.provider(new SwitchingProvider(selfComponent, 42));
    this.mailMessageDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 41));
    this.scribeEnhancedRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 43));
    this.scribeAudioRecorder = DoubleCheck.provider(new SwitchingProvider(selfComponent, 44));
    this.scribeHttpClient = DoubleCheck.provider(new SwitchingProvider(selfComponent, 46));
    this.scribeService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 45));
    this.telehealthRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 47));
    this.telehealthVisitDao = DoubleCheck.provider(new SwitchingProvider(selfComponent, 48));
    this.voiceRepository = DoubleCheck.provider(new SwitchingProvider(selfComponent, 49));
    this.audioPlayerService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 50));
    // syncService and selfImprovementService take the two highest ids, 51 and 52; a new binding
    // needs a new id here plus a matching case in SwitchingProvider.get().
    this.syncService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 51));
    this.selfImprovementService = DoubleCheck.provider(new SwitchingProvider(selfComponent, 52));
  }

  /**
   * Returns an empty immutable set, so this component contributes no Boolean values to this set.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  /**
   * Creates a new builder on each call and gives it this component, so activity-retained
   * components built from it can reach these application providers.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilderImpl(selfComponent);
  }

  /**
   * Unlike the retained builder, the service builder is created without a reference to this
   * component.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceBuilderImpl();
  }

  /**
   * Each get() builds its binding on first use, so this call can be the one that first constructs
   * the notification helper and, through the sync and self-improvement providers, the
   * LearningEngine, AIService and the shared auth HTTP client.
   */
  @Override
  public void injectParsAIApplication(ParsAIApplication parsAIApplication) {
    // First the notificationHelper field is injected into the application.
    parsAIApplication.notificationHelper = (com.torsario.parsai.notification.NotificationHelper) notificationHelper.get();
    // Creating SyncService resolves learningEngine first, so the selfImprovementService call on
    // the next line gets that same LearningEngine instance.
    parsAIApplication.syncService = (com.torsario.parsai.learning.SyncService) syncService.get();
    parsAIApplication.selfImprovementService = (com.torsario.parsai.learning.SelfImprovementService) selfImprovementService.get();
  }

  // The receiver has no fields to set; the helper singleton is still resolved.
  @Override
  public void injectReceiver(NotificationActionReceiver notificationActionReceiver) {
    // The helper is created here on first use, before the receiver argument is checked.
    notificationHelper.get();
    // Throws NullPointerException for a null receiver; nothing is written to the receiver in
    // either case.
    Objects.requireNonNull(notificationActionReceiver);
  }
}
