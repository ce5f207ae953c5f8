package com.torsario.parsai;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.common.collect.ImmutableSet;
import com.torsario.parsai.notification.NotificationActionReceiver;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Objects;
import java.util.Set;

/**
 * Application-wide component; each field is a provider created from a SwitchingProvider id.
 */
public final class ApplicationComponentImpl extends ApplicationComponent {
  public final ApplicationContextModule applicationContextModule;

  public final ApplicationComponentImpl selfComponent = this;

  public final dagger.internal.h_2 notificationHelper;
  public final dagger.internal.h_2 parsAIContextHelper;
  public final dagger.internal.h_2 patientStateHolder;
  public final dagger.internal.h_2 aiStreamingClient;
  public final dagger.internal.h_2 aiHttpClient;
  public final dagger.internal.h_2 aiRepository;
  public final dagger.internal.h_2 authHttpClient;
  public final dagger.internal.h_2 keycloakAuthClient;
  public final dagger.internal.h_2 authRepository;
  public final dagger.internal.h_2 bcmaRepository;
  public final dagger.internal.h_2 cdsRepository;
  public final dagger.internal.h_2 parsAIDatabase;
  public final dagger.internal.h_2 encounterDao;
  public final dagger.internal.h_2 appointmentDao;
  public final dagger.internal.h_2 scribeSessionDao;
  public final dagger.internal.h_2 encounterRepository;
  public final dagger.internal.h_2 patientDao;
  public final dagger.internal.h_2 patientRepository;
  public final dagger.internal.h_2 chatRepository;
  public final dagger.internal.h_2 aiService;
  public final dagger.internal.h_2 liveVoiceClient;
  public final dagger.internal.h_2 chatMessageDao;
  public final dagger.internal.h_2 conversationDao;
  public final dagger.internal.h_2 learningEngine;
  public final dagger.internal.h_2 connectivityMonitor;
  public final dagger.internal.h_2 pendingMessageDao;
  public final dagger.internal.h_2 offlineMessageQueue;
  public final dagger.internal.h_2 cachedResponseDao;
  public final dagger.internal.h_2 responseCache;
  public final dagger.internal.h_2 offlineSyncManager;
  public final dagger.internal.h_2 parsAIRepository;
  public final dagger.internal.h_2 voiceService;
  public final dagger.internal.h_2 preferencesManager;
  public final dagger.internal.h_2 problemDao;
  public final dagger.internal.h_2 medicationDao;
  public final dagger.internal.h_2 allergyDao;
  public final dagger.internal.h_2 vitalDao;
  public final dagger.internal.h_2 labDao;
  public final dagger.internal.h_2 clinicalRepository;
  public final dagger.internal.h_2 mockInboxData;
  public final dagger.internal.h_2 orderRepository;
  public final dagger.internal.h_2 pMailDatabase;
  public final dagger.internal.h_2 mailMessageDao;
  public final dagger.internal.h_2 scribeEnhancedRepository;
  public final dagger.internal.h_2 scribeAudioRecorder;
  public final dagger.internal.h_2 scribeHttpClient;
  public final dagger.internal.h_2 scribeService;
  public final dagger.internal.h_2 telehealthRepository;
  public final dagger.internal.h_2 telehealthVisitDao;
  public final dagger.internal.h_2 voiceRepository;
  public final dagger.internal.h_2 audioPlayerService;

  public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // The ids are not assigned in field order: each field uses the id of its own case in
    // SwitchingProvider.get(), such as id 13 for the database.
    this.notificationHelper = k2_2.i(selfComponent, 0);
    this.parsAIContextHelper = k2_2.i(selfComponent, 1);
    this.patientStateHolder = k2_2.i(selfComponent, 2);
    // Dependencies are assigned before the providers that read them, for example aiStreamingClient
    // and aiHttpClient before aiRepository. If get() ran during construction, a provider not yet
    // assigned would still be null.
    this.aiStreamingClient = k2_2.i(selfComponent, 4);
    this.aiHttpClient = k2_2.i(selfComponent, 5);
    this.aiRepository = k2_2.i(selfComponent, 3);
    this.authHttpClient = k2_2.i(selfComponent, 8);
    this.keycloakAuthClient = k2_2.i(selfComponent, 7);
    this.authRepository = k2_2.i(selfComponent, 6);
    this.bcmaRepository = k2_2.i(selfComponent, 9);
    this.cdsRepository = k2_2.i(selfComponent, 10);
    // The database provider is set up before any of its DAO providers.
    this.parsAIDatabase = k2_2.i(selfComponent, 13);
    this.encounterDao = k2_2.i(selfComponent, 12);
    this.appointmentDao = k2_2.i(selfComponent, 14);
    this.scribeSessionDao = k2_2.i(selfComponent, 15);
    this.encounterRepository = k2_2.i(selfComponent, 11);
    this.patientDao = k2_2.i(selfComponent, 17);
    this.patientRepository = k2_2.i(selfComponent, 16);
    this.chatRepository = k2_2.i(selfComponent, 18);
    this.aiService = k2_2.i(selfComponent, 20);
    this.liveVoiceClient = k2_2.i(selfComponent, 21);
    this.chatMessageDao = k2_2.i(selfComponent, 22);
    this.conversationDao = k2_2.i(selfComponent, 23);
    this.learningEngine = k2_2.i(selfComponent, 24);
    this.connectivityMonitor = k2_2.i(selfComponent, 26);
    this.pendingMessageDao = k2_2.i(selfComponent, 28);
    this.offlineMessageQueue = k2_2.i(selfComponent, 27);
    this.cachedResponseDao = k2_2.i(selfComponent, 30);
    this.responseCache = k2_2.i(selfComponent, 29);
    this.offlineSyncManager = k2_2.i(selfComponent, 25);
    this.parsAIRepository = k2_2.i(selfComponent, 19);
    this.voiceService = k2_2.i(selfComponent, 31);
    this.preferencesManager = k2_2.i(selfComponent, 32);
    this.problemDao = k2_2.i(selfComponent, 34);
    this.medicationDao = k2_2.i(selfComponent, 35);
    this.allergyDao = k2_2.i(selfComponent, 36);
    this.vitalDao = k2_2.i(selfComponent, 37);
    this.labDao = k2_2.i(selfComponent, 38);
    this.clinicalRepository = k2_2.i(selfComponent, 33);
    this.mockInboxData = k2_2.i(selfComponent, 39);
    this.orderRepository = k2_2.i(selfComponent, 40);
    this.pMailDatabase = k2_2.i(selfComponent, 42);
    this.mailMessageDao = k2_2.i(selfComponent, 41);
    this.scribeEnhancedRepository = k2_2.i(selfComponent, 43);
    this.scribeAudioRecorder = k2_2.i(selfComponent, 44);
    this.scribeHttpClient = k2_2.i(selfComponent, 46);
    this.scribeService = k2_2.i(selfComponent, 45);
    this.telehealthRepository = k2_2.i(selfComponent, 47);
    this.telehealthVisitDao = k2_2.i(selfComponent, 48);
    this.voiceRepository = k2_2.i(selfComponent, 49);
    this.audioPlayerService = k2_2.i(selfComponent, 50);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set leaves the fragment context behaviour at its default.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilderImpl(selfComponent);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Services reuse the retained-component builder class.
    return new ActivityRetainedBuilderImpl(selfComponent);
  }

  @Override
  public void injectParsAIApplication(ParsAIApplication parsAIApplication) {
    // Only the notificationHelper field is injected into the application.
    parsAIApplication.notificationHelper = (com.torsario.parsai.notification.NotificationHelper) notificationHelper.get();
  }

  // The receiver has no fields to set; the helper singleton is still resolved.
  @Override
  public void injectReceiver(NotificationActionReceiver notificationActionReceiver) {
    notificationHelper.get();
    // Fails fast when null is passed as the receiver.
    Objects.requireNonNull(notificationActionReceiver);
  }
}
