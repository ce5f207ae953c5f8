/*
 * Creates each Hilt view model on demand from a single integer index, so one provider class serves
 * all twenty view models. ViewModelComponentImpl builds one instance per view model, with indices
 * 0 to 19, and exposes them through its view model map. Calling get() switches on the index, pulls
 * each dependency from the application component's providers and constructs a new view model. The
 * index a provider is built with must match a case here, or get() throws.
 */
package com.torsario.parsai;

import com.torsario.parsai.ai.AIRepository;
import com.torsario.parsai.ai.AIViewModel;
import com.torsario.parsai.auth.AuthRepository;
import com.torsario.parsai.auth.AuthViewModel;
import com.torsario.parsai.audio.AudioPlayerService;
import com.torsario.parsai.bcma.BCMAViewModel;
import com.torsario.parsai.bcma.BcmaRepository;
import com.torsario.parsai.cds.CDSViewModel;
import com.torsario.parsai.cds.CdsRepository;
import com.torsario.parsai.chat.ChatRepository;
import com.torsario.parsai.chat.ChatViewModel;
import com.torsario.parsai.data.ParsAIRepository;
import com.torsario.parsai.data.PreferencesManager;
import com.torsario.parsai.emr.repository.ClinicalRepository;
import com.torsario.parsai.emr.repository.EncounterRepository;
import com.torsario.parsai.emr.repository.PatientRepository;
import com.torsario.parsai.emr.viewmodel.CalendarViewModel;
import com.torsario.parsai.emr.viewmodel.EncounterViewModel;
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel;
import com.torsario.parsai.emr.viewmodel.PatientListViewModel;
import com.torsario.parsai.inbox.InboxViewModel;
import com.torsario.parsai.inbox.MockInboxData;
import com.torsario.parsai.learning.LearningEngine;
import com.torsario.parsai.notification.NotificationHelper;
import com.torsario.parsai.orders.OrderRepository;
import com.torsario.parsai.orders.OrderViewModel;
import com.torsario.parsai.pmail.MailMessageDao;
import com.torsario.parsai.pmail.PMailViewModel;
import com.torsario.parsai.pmail.PMailDatabase;
import com.torsario.parsai.pmail.PMailRepository;
import com.torsario.parsai.pmail.PMailService;
import com.torsario.parsai.scribe.ScribeAudioRecorder;
import com.torsario.parsai.scribe.ScribeEnhancedRepository;
import com.torsario.parsai.scribe.ScribeEnhancedViewModel;
import com.torsario.parsai.scribe.ScribeService;
import com.torsario.parsai.scribe.ScribeSessionDao;
import com.torsario.parsai.scribe.ScribeViewModel;
import com.torsario.parsai.telemedicine.TelehealthRepository;
import com.torsario.parsai.telemedicine.TelehealthViewModel;
import com.torsario.parsai.telemedicine.TelehealthVisitDao;
import com.torsario.parsai.ui.LanguageLearningViewModel;
import com.torsario.parsai.ui.NotificationViewModel;
import com.torsario.parsai.ui.SettingsViewModel;
import com.torsario.parsai.voice.LiveVoiceClient;
import com.torsario.parsai.voice.VoiceRepository;
import com.torsario.parsai.voice.VoiceService;
import com.torsario.parsai.voice.VoiceViewModel;
import com.torsario.parsai.shortcuts.ParsAIShortcutManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingViewModelProvider implements dagger.internal.Provider {
  /**
   * Source of the repositories, DAOs, services and application context passed to every view model.
   */
  public final ApplicationComponentImpl singletonComponent;

  /**
   * Read only for its savedStateHandle, which cases 7 and 13 pass on.
   */
  public final ViewModelComponentImpl viewModelComponent;

  /**
   * Picks the case in get() and is fixed for the provider's life; for example, index 7 always
   * yields an EncounterViewModel.
   */
  public final int providerIndex;

  public SwitchingViewModelProvider(
      ApplicationComponentImpl singletonComponent,
      ViewModelComponentImpl viewModelComponent,
      int providerIndex) {
    this.singletonComponent = singletonComponent;
    this.viewModelComponent = viewModelComponent;
    this.providerIndex = providerIndex;
  }

  @Override
  public final Object get() {
    switch (providerIndex) {
      case 0: // com.torsario.parsai.ai.AIViewModel
        // Takes a single repository; cases 1, 2, 3, 5, 11, 14 and 16 follow the same one-argument
        // pattern.
        return new AIViewModel((AIRepository) singletonComponent.aiRepository.get());

      case 1: // com.torsario.parsai.auth.AuthViewModel
        return new AuthViewModel((AuthRepository) singletonComponent.authRepository.get());

      case 2: // com.torsario.parsai.bcma.BCMAViewModel
        return new BCMAViewModel((BcmaRepository) singletonComponent.bcmaRepository.get());

      case 3: // com.torsario.parsai.cds.CDSViewModel
        return new CDSViewModel((CdsRepository) singletonComponent.cdsRepository.get());

      case 4: // com.torsario.parsai.emr.viewmodel.CalendarViewModel
        return new CalendarViewModel((EncounterRepository) singletonComponent.encounterRepository.get(), (PatientRepository) singletonComponent.patientRepository.get());

      case 5: // com.torsario.parsai.chat.ChatViewModel
        return new ChatViewModel((ChatRepository) singletonComponent.chatRepository.get());

      // Shares its simple name with case 5 but is a different class, so the two are told apart
      // only by package.
      case 6: // com.torsario.parsai.ui.ChatViewModel
        return new com.torsario.parsai.ui.ChatViewModel((ParsAIRepository) singletonComponent.parsAIRepository.get(), (VoiceService) singletonComponent.voiceService.get(), (PreferencesManager) singletonComponent.preferencesManager.get(), (ParsAIShortcutManager) singletonComponent.parsAIContextHelper.get());

      // Also receives this view model component's SavedStateHandle, alongside three repositories.
      case 7: // com.torsario.parsai.emr.viewmodel.EncounterViewModel
        return new EncounterViewModel(viewModelComponent.savedStateHandle, (EncounterRepository) singletonComponent.encounterRepository.get(), (ClinicalRepository) singletonComponent.clinicalRepository.get(), (PatientRepository) singletonComponent.patientRepository.get());

      case 8: // com.torsario.parsai.inbox.InboxViewModel
        return new InboxViewModel((MockInboxData) singletonComponent.mockInboxData.get());

      case 9: // com.torsario.parsai.ui.LanguageLearningViewModel
        return new LanguageLearningViewModel((ParsAIRepository) singletonComponent.parsAIRepository.get(), (PreferencesManager) singletonComponent.preferencesManager.get(), (LearningEngine) singletonComponent.learningEngine.get());

      // PreferencesManager is used by cases 6, 9, 10 and 17; each call asks its provider again
      // rather than keeping a copy here.
      case 10: // com.torsario.parsai.ui.NotificationViewModel
        return new NotificationViewModel((NotificationHelper) singletonComponent.notificationHelper.get(), (PreferencesManager) singletonComponent.preferencesManager.get());

      case 11: // com.torsario.parsai.orders.OrderViewModel
        return new OrderViewModel((OrderRepository) singletonComponent.orderRepository.get());

      // The repository is not taken from the application component: every call builds a new
      // PMailRepository from a new PMailService and the DAO read from the database.
      case 12: // com.torsario.parsai.pmail.PMailViewModel
        return new PMailViewModel((MailMessageDao) singletonComponent.mailMessageDao.get(), new PMailRepository(new PMailService(), ((PMailDatabase) singletonComponent.pMailDatabase.get()).pMailDao()));

      case 13: // com.torsario.parsai.emr.viewmodel.PatientDetailViewModel
        return new PatientDetailViewModel(viewModelComponent.savedStateHandle, (PatientRepository) singletonComponent.patientRepository.get(), (ClinicalRepository) singletonComponent.clinicalRepository.get(), (EncounterRepository) singletonComponent.encounterRepository.get());

      case 14: // com.torsario.parsai.emr.viewmodel.PatientListViewModel
        return new PatientListViewModel((PatientRepository) singletonComponent.patientRepository.get());

      // Cases 15, 18 and 19 also take the application Context, read from the
      // ApplicationContextModule held by the application component.
      case 15: // com.torsario.parsai.scribe.ScribeEnhancedViewModel
        return new ScribeEnhancedViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (ScribeEnhancedRepository) singletonComponent.scribeEnhancedRepository.get(), (ScribeAudioRecorder) singletonComponent.scribeAudioRecorder.get(), (ScribeSessionDao) singletonComponent.scribeSessionDao.get());

      case 16: // com.torsario.parsai.scribe.ScribeViewModel
        return new ScribeViewModel((ScribeService) singletonComponent.scribeService.get());

      case 17: // com.torsario.parsai.ui.SettingsViewModel
        return new SettingsViewModel((PreferencesManager) singletonComponent.preferencesManager.get(), (ParsAIRepository) singletonComponent.parsAIRepository.get());

      case 18: // com.torsario.parsai.telemedicine.TelehealthViewModel
        return new TelehealthViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (TelehealthRepository) singletonComponent.telehealthRepository.get(), (TelehealthVisitDao) singletonComponent.telehealthVisitDao.get());

      // Needs five dependencies, the most of any case: context, voice repository, voice service,
      // live voice client and audio player.
      case 19: // com.torsario.parsai.voice.VoiceViewModel
        return new VoiceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), (VoiceRepository) singletonComponent.voiceRepository.get(), (VoiceService) singletonComponent.voiceService.get(), (LiveVoiceClient) singletonComponent.liveVoiceClient.get(), (AudioPlayerService) singletonComponent.audioPlayerService.get());

      // Any index outside 0 to 19 ends here, with the index as the AssertionError's detail.
      default:
      throw new AssertionError(providerIndex);
    }
  }
}
