package com.torsario.parsai;

import androidx.lifecycle.l1_2;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * One instance per view-model owner. It holds the owner's saved-state handle and one provider for
 * each view model that Hilt can inject.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final l1_2 savedStateHandle;

  public final SwitchingViewModelProvider aiProvider;

  public final SwitchingViewModelProvider authProvider;

  public final SwitchingViewModelProvider bcmaProvider;

  public final SwitchingViewModelProvider cdsProvider;

  public final SwitchingViewModelProvider calendarProvider;

  public final SwitchingViewModelProvider chatProvider;

  public final SwitchingViewModelProvider uiChatProvider;

  public final SwitchingViewModelProvider encounterProvider;

  public final SwitchingViewModelProvider inboxProvider;

  public final SwitchingViewModelProvider languageLearningProvider;

  public final SwitchingViewModelProvider notificationProvider;

  public final SwitchingViewModelProvider orderProvider;

  public final SwitchingViewModelProvider pMailProvider;

  public final SwitchingViewModelProvider patientDetailProvider;

  public final SwitchingViewModelProvider patientListProvider;

  public final SwitchingViewModelProvider scribeEnhancedProvider;

  public final SwitchingViewModelProvider scribeProvider;

  public final SwitchingViewModelProvider settingsProvider;

  public final SwitchingViewModelProvider telehealthProvider;

  public final SwitchingViewModelProvider voiceProvider;

  /**
   * activityRetainedComponentImpl is accepted but not kept; only the saved-state handle and the
   * singleton component are used.
   */
  public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      l1_2 savedStateHandleParam) {
    // The handle must be stored before any provider runs, because cases 7 and 13 read it through
    // this component.
    this.savedStateHandle=savedStateHandleParam;
    // The index passed to each provider must equal the case number that constructs the same class
    // in SwitchingViewModelProvider.get.
    aiProvider = new SwitchingViewModelProvider(singletonComponent, this, 0);
    authProvider = new SwitchingViewModelProvider(singletonComponent, this, 1);
    bcmaProvider = new SwitchingViewModelProvider(singletonComponent, this, 2);
    cdsProvider = new SwitchingViewModelProvider(singletonComponent, this, 3);
    calendarProvider = new SwitchingViewModelProvider(singletonComponent, this, 4);
    chatProvider = new SwitchingViewModelProvider(singletonComponent, this, 5);
    uiChatProvider = new SwitchingViewModelProvider(singletonComponent, this, 6);
    encounterProvider = new SwitchingViewModelProvider(singletonComponent, this, 7);
    inboxProvider = new SwitchingViewModelProvider(singletonComponent, this, 8);
    languageLearningProvider = new SwitchingViewModelProvider(singletonComponent, this, 9);
    notificationProvider = new SwitchingViewModelProvider(singletonComponent, this, 10);
    orderProvider = new SwitchingViewModelProvider(singletonComponent, this, 11);
    pMailProvider = new SwitchingViewModelProvider(singletonComponent, this, 12);
    patientDetailProvider = new SwitchingViewModelProvider(singletonComponent, this, 13);
    patientListProvider = new SwitchingViewModelProvider(singletonComponent, this, 14);
    scribeEnhancedProvider = new SwitchingViewModelProvider(singletonComponent, this, 15);
    scribeProvider = new SwitchingViewModelProvider(singletonComponent, this, 16);
    settingsProvider = new SwitchingViewModelProvider(singletonComponent, this, 17);
    telehealthProvider = new SwitchingViewModelProvider(singletonComponent, this, 18);
    voiceProvider = new SwitchingViewModelProvider(singletonComponent, this, 19);
  }

  /**
   * Keys are fully qualified class names, so the two ChatViewModel classes get separate entries.
   * The map is rebuilt on every call, but its providers are the fields, so the same providers are
   * returned each time. The expected size of 20 must track the number of entries.
   */
  @Override
  public final Map getHiltViewModelMap() {
    return ImmutableMap.builderWithExpectedSize(20).g("com.torsario.parsai.ai.AIViewModel", aiProvider).g("com.torsario.parsai.auth.AuthViewModel", authProvider).g("com.torsario.parsai.bcma.BCMAViewModel", bcmaProvider).g("com.torsario.parsai.cds.CDSViewModel", cdsProvider).g("com.torsario.parsai.emr.viewmodel.CalendarViewModel", calendarProvider).g("com.torsario.parsai.chat.ChatViewModel", chatProvider).g("com.torsario.parsai.ui.ChatViewModel", uiChatProvider).g("com.torsario.parsai.emr.viewmodel.EncounterViewModel", encounterProvider).g("com.torsario.parsai.inbox.InboxViewModel", inboxProvider).g("com.torsario.parsai.ui.LanguageLearningViewModel", languageLearningProvider).g("com.torsario.parsai.ui.NotificationViewModel", notificationProvider).g("com.torsario.parsai.orders.OrderViewModel", orderProvider).g("com.torsario.parsai.pmail.PMailViewModel", pMailProvider).g("com.torsario.parsai.emr.viewmodel.PatientDetailViewModel", patientDetailProvider).g("com.torsario.parsai.emr.viewmodel.PatientListViewModel", patientListProvider).g("com.torsario.parsai.scribe.ScribeEnhancedViewModel", scribeEnhancedProvider).g("com.torsario.parsai.scribe.ScribeViewModel", scribeProvider).g("com.torsario.parsai.ui.SettingsViewModel", settingsProvider).g("com.torsario.parsai.telemedicine.TelehealthViewModel", telehealthProvider).g("com.torsario.parsai.voice.VoiceViewModel", voiceProvider).a();
  }

  /**
   * No view model here uses assisted injection, so the map is always empty.
   */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
