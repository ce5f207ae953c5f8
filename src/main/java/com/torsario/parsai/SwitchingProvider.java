/*
 * Constructs the application's bindings on demand, one per integer id, for the providers held by
 * ApplicationComponentImpl. get() switches on the id and builds the object, fetching dependencies
 * through the component's DoubleCheck-wrapped provider fields. A request for ParsAIRepository (id
 * 19), for example, walks down to OfflineSyncManager (25), which in turn pulls
 * ConnectivityMonitor, OfflineMessageQueue, ResponseCache, AIService and ChatMessageDao. This
 * class caches nothing; single instances come from the DoubleCheck wrapper alone. The two Room
 * databases and three OkHttp clients built here are shared by many of the other bindings.
 */
package com.torsario.parsai;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import dagger.internal.Preconditions;
import com.torsario.parsai.ai.AIRepository;
import com.torsario.parsai.ai.AIStreamingClient;
import com.torsario.parsai.auth.AuthRepository;
import com.torsario.parsai.data.AIService;
import com.torsario.parsai.data.ChatMessageDao;
import com.torsario.parsai.data.ConversationDao;
import com.torsario.parsai.data.ParsAIDatabase;
import com.torsario.parsai.data.ParsAIRepository;
import com.torsario.parsai.data.PreferencesManager;
import com.torsario.parsai.emr.data.AllergyDao;
import com.torsario.parsai.emr.data.AppointmentDao;
import com.torsario.parsai.emr.data.EncounterDao;
import com.torsario.parsai.emr.data.LabDao;
import com.torsario.parsai.emr.data.MedicationDao;
import com.torsario.parsai.emr.data.PatientDao;
import com.torsario.parsai.emr.data.ProblemDao;
import com.torsario.parsai.emr.data.VitalDao;
import com.torsario.parsai.emr.repository.ClinicalRepository;
import com.torsario.parsai.emr.repository.EncounterRepository;
import com.torsario.parsai.emr.repository.PatientRepository;
import com.torsario.parsai.learning.LearningEngine;
import com.torsario.parsai.offline.CachedResponseDao;
import com.torsario.parsai.offline.PendingMessageDao;
import com.torsario.parsai.pmail.MailMessageDao;
import com.torsario.parsai.pmail.PMailDatabase;
import com.torsario.parsai.scribe.ScribeEnhancedRepository;
import com.torsario.parsai.scribe.ScribeService;
import com.torsario.parsai.scribe.ScribeSessionDao;
import com.torsario.parsai.telemedicine.TelehealthRepository;
import com.torsario.parsai.telemedicine.TelehealthVisitDao;
import com.torsario.parsai.voice.VoiceService;
import com.torsario.parsai.voice.VoiceRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One instance exists per binding; the id selects the construction path in get(), and the
 * component reference gives access to the context module and to sibling providers.
 */
public final class SwitchingProvider implements dagger.internal.Provider {

    public final ApplicationComponentImpl componentImpl;

    public final int id;

    /**
     * Calling get() on a bare instance, without the DoubleCheck wrapper, would build a new object
     * on every call.
     */
    public SwitchingProvider(ApplicationComponentImpl componentImpl, int id) {
        this.componentImpl = componentImpl;
        this.id = id;
    }

    // Creates the binding selected by id.
    @Override
    public Object get() {
        // Each id must match the id passed to SwitchingProvider for the field named in the same case; a
        // mismatch returns an object of the wrong type and fails at the cast in the caller.
        switch (id) {
            // Ids 0, 2, 9, 10, 18, 39 and 40 need at most the Context and build directly; most
            // other cases resolve their dependencies through componentImpl's provider fields.
            case 0:
                return new com.torsario.parsai.notification.NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 1:
                return new com.torsario.parsai.shortcuts.ParsAIShortcutManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 2:
                return new com.torsario.parsai.medical.PatientStateHolder();
            case 3:
                // Reads ids 4 and 5 through their fields, so the streaming client and the AI HTTP
                // client are created first if they do not exist yet.
                return new AIRepository((AIStreamingClient) componentImpl.aiStreamingClient.get(), (OkHttpClient) componentImpl.aiHttpClient.get());
            case 4:
                return new AIStreamingClient();
            case 5:
                {
                    // Starts from the factory client built with a null Context; newBuilder() keeps
                    // that client's other settings and replaces only the timeouts: 30 s to
                    // connect, 120 s to read, 60 s to write.
                    OkHttpClient client = com.torsario.parsai.network.ApiClientFactory.createHttpClient(null).newBuilder()
                            .connectTimeout(30L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS)
                            .build();
                    // Same not-null check as every other provided client and DAO, applied before the
                    // value is handed out.
                    Preconditions.checkNotNullFromProvides(client);
                    return client;
                }
            case 6:
                return new AuthRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), (com.torsario.parsai.auth.KeycloakAuthClient) componentImpl.keycloakAuthClient.get());
            case 7:
                return new com.torsario.parsai.auth.KeycloakAuthClient(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), (OkHttpClient) componentImpl.authHttpClient.get());
            case 8:
                {
                    // Built with the application Context and read through authHttpClient by ids 7,
                    // 11, 16, 20, 21, 33 and 49, so all of them use this one client instance.
                    OkHttpClient client = com.torsario.parsai.network.ApiClientFactory.createHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
                    Preconditions.checkNotNullFromProvides(client);
                    return client;
                }
            case 9:
                return new com.torsario.parsai.bcma.BcmaRepository();
            case 10:
                return new com.torsario.parsai.cds.CdsRepository();
            case 11:
                // All three DAOs come from the single ParsAIDatabase, so the repository's DAOs
                // share one database instance with the other DAO bindings.
                return new EncounterRepository((EncounterDao) componentImpl.encounterDao.get(), (AppointmentDao) componentImpl.appointmentDao.get(), (ScribeSessionDao) componentImpl.scribeSessionDao.get(), (OkHttpClient) componentImpl.authHttpClient.get());
            case 12:
                {
                    EncounterDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).encounterDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 13:
                {
                    // Creates the Room database named parsai_database; it runs once because the
                    // parsAIDatabase field wraps this id in DoubleCheck, and each DAO case reads
                    // the database through that field.
                    RoomDatabase.Builder<ParsAIDatabase> builder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                            ParsAIDatabase.class, "parsai_database");
                    // Holds five single-step migrations covering versions 1 to 6; Room chains
                    // them, so a version 3 database is upgraded by running 3_4, then 4_5, then
                    // 5_6.
                    Migration[] migrations = new Migration[5];
                    ParsAIDatabase.Companion companion = ParsAIDatabase.Companion;
                    migrations[0] = companion.getMIGRATION_1_2();
                    migrations[1] = companion.getMIGRATION_2_3();
                    migrations[2] = companion.getMIGRATION_3_4();
                    migrations[3] = companion.getMIGRATION_4_5();
                    migrations[4] = companion.getMIGRATION_5_6();
                    builder.addMigrations(migrations);
                    // The destructive fallback is set the same way for both databases, so keep
                    // them in step when one changes.
                    builder.fallbackToDestructiveMigration();
                    // If no chain of the registered migrations reaches the current version, the
                    // destructive fallback makes Room drop and recreate the tables, losing stored
                    // rows.
                    return (ParsAIDatabase) builder.build();
                }
            case 14:
                {
                    AppointmentDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).appointmentDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 15:
                {
                    ScribeSessionDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).scribeSessionDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 16:
                return new PatientRepository((PatientDao) componentImpl.patientDao.get(), (OkHttpClient) componentImpl.authHttpClient.get());
            case 17:
                {
                    PatientDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).patientDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 18:
                return new com.torsario.parsai.chat.ChatRepository();
            case 19:
                // The widest binding here: building it forces creation of AIService,
                // LiveVoiceClient, two chat DAOs, LearningEngine and OfflineSyncManager with its
                // whole offline chain, for whichever of these do not exist yet.
                return new ParsAIRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (AIService) componentImpl.aiService.get(), (com.torsario.parsai.voice.LiveVoiceClient) componentImpl.liveVoiceClient.get(),
                        (ChatMessageDao) componentImpl.chatMessageDao.get(), (ConversationDao) componentImpl.conversationDao.get(), (LearningEngine) componentImpl.learningEngine.get(),
                        (com.torsario.parsai.offline.OfflineSyncManager) componentImpl.offlineSyncManager.get());
            case 20:
                return new AIService((OkHttpClient) componentImpl.authHttpClient.get());
            case 21:
                return new com.torsario.parsai.voice.LiveVoiceClient((OkHttpClient) componentImpl.authHttpClient.get());
            case 22:
                {
                    ChatMessageDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).chatMessageDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 23:
                {
                    ConversationDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).conversationDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 24:
                return new LearningEngine(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 25:
                // Receives the same AIService and ChatMessageDao instances as ParsAIRepository,
                // because both read the same provider fields.
                return new com.torsario.parsai.offline.OfflineSyncManager(
                        (com.torsario.parsai.offline.ConnectivityMonitor) componentImpl.connectivityMonitor.get(),
                        (com.torsario.parsai.offline.OfflineMessageQueue) componentImpl.offlineMessageQueue.get(),
                        (com.torsario.parsai.offline.ResponseCache) componentImpl.responseCache.get(),
                        (AIService) componentImpl.aiService.get(), (ChatMessageDao) componentImpl.chatMessageDao.get());
            case 26:
                return new com.torsario.parsai.offline.ConnectivityMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 27:
                // The queue is backed by PendingMessageDao (id 28), and ResponseCache in case 29
                // by CachedResponseDao (id 30); both DAOs come from ParsAIDatabase.
                return new com.torsario.parsai.offline.OfflineMessageQueue((PendingMessageDao) componentImpl.pendingMessageDao.get());
            case 28:
                {
                    PendingMessageDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).pendingMessageDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 29:
                return new com.torsario.parsai.offline.ResponseCache((CachedResponseDao) componentImpl.cachedResponseDao.get());
            case 30:
                {
                    CachedResponseDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).cachedResponseDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 31:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule);
                    VoiceService voiceService = new VoiceService(context);
                    // initialize() runs before the service is handed out; since the DoubleCheck
                    // wrapper keeps the result, it runs once per component.
                    voiceService.initialize();
                    return voiceService;
                }
            case 32:
                return new PreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 33:
                return new ClinicalRepository((ProblemDao) componentImpl.problemDao.get(), (MedicationDao) componentImpl.medicationDao.get(), (AllergyDao) componentImpl.allergyDao.get(), (VitalDao) componentImpl.vitalDao.get(), (LabDao) componentImpl.labDao.get(), (OkHttpClient) componentImpl.authHttpClient.get());
            case 34:
                {
                    ProblemDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).problemDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 35:
                {
                    MedicationDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).medicationDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 36:
                {
                    AllergyDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).allergyDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 37:
                {
                    VitalDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).vitalDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 38:
                {
                    LabDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).labDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 39:
                return new com.torsario.parsai.inbox.MockInboxData();
            case 40:
                return new com.torsario.parsai.orders.OrderRepository();
            case 41:
                {
                    // This DAO comes from the separate mail database (id 42), not from
                    // ParsAIDatabase.
                    MailMessageDao dao = ((PMailDatabase) componentImpl.pMailDatabase.get()).mailMessageDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 42:
                {
                    RoomDatabase.Builder<PMailDatabase> builder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                            PMailDatabase.class, "pmail_database");
                    // No migrations are registered for this database, so any schema version change
                    // makes Room drop and recreate it.
                    builder.fallbackToDestructiveMigration();
                    return (PMailDatabase) builder.build();
                }
            case 43:
                return new ScribeEnhancedRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 44:
                return new com.torsario.parsai.scribe.ScribeAudioRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 45:
                // Reuses the ScribeSessionDao and ConnectivityMonitor instances that
                // EncounterRepository and OfflineSyncManager receive, and takes the scribe client
                // from id 46.
                return new ScribeService(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule),
                        (com.torsario.parsai.scribe.ScribeAudioRecorder) componentImpl.scribeAudioRecorder.get(), (ScribeSessionDao) componentImpl.scribeSessionDao.get(),
                        (com.torsario.parsai.offline.ConnectivityMonitor) componentImpl.connectivityMonitor.get(), (OkHttpClient) componentImpl.scribeHttpClient.get());
            case 46:
                {
                    // Built from a new OkHttpClient.Builder instead of the factory, so it shares
                    // no settings with the other two clients: 10 s connect, 120 s read, 60 s
                    // write, and a 30 s ping interval that keeps long-lived HTTP/2 or WebSocket
                    // connections checked.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS)
                            .writeTimeout(60L, TimeUnit.SECONDS).pingInterval(30L, TimeUnit.SECONDS)
                            .build();
                    Preconditions.checkNotNullFromProvides(client);
                    return client;
                }
            case 47:
                return new TelehealthRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 48:
                {
                    TelehealthVisitDao dao = ((ParsAIDatabase) componentImpl.parsAIDatabase.get()).telehealthVisitDao();
                    Preconditions.checkNotNullFromProvides(dao);
                    return dao;
                }
            case 49:
                return new VoiceRepository(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), (OkHttpClient) componentImpl.authHttpClient.get());
            case 50:
                return new com.torsario.parsai.audio.AudioPlayerService(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));
            case 51:
                // SyncService here and SelfImprovementService in case 52 share the one
                // LearningEngine that ParsAIRepository also receives.
                return new com.torsario.parsai.learning.SyncService(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), (LearningEngine) componentImpl.learningEngine.get());
            case 52:
                return new com.torsario.parsai.learning.SelfImprovementService(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule), (LearningEngine) componentImpl.learningEngine.get(), (AIService) componentImpl.aiService.get());
            default:
                // Only ids 0 to 52 are valid; any other id is a wiring error.
                throw new AssertionError(id);
        }
    }
}
