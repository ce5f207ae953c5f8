/*
 * Holds the view-model-scope state for one SavedStateHandle and maps each Hilt view model class
 * name to the provider that creates it. The constructor builds twenty SwitchingViewModelProvider
 * instances, each bound to the application component, to this component and to an index from 0 to
 * 19. getHiltViewModelMap publishes them keyed by fully qualified class name, so a lookup by name
 * followed by get() yields a new view model. The assisted map is empty.
 */
package com.torsario.parsai;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Handed to the view models that take saved state; SwitchingViewModelProvider reads this field
   * when it builds them.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field below is paired with one index in the constructor; the field names matter
   * only when the map is built.
   */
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

  public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl,
      SavedStateHandle savedStateHandleParam) {
    // Providers keep a reference to this object and read the handle only in get(), so it just has
    // to be set before any view model is created.
    this.savedStateHandle=savedStateHandleParam;
    // Indices must match the cases in SwitchingViewModelProvider.get(): 0 builds AIViewModel, 6
    // the ui ChatViewModel and 19 VoiceViewModel; a mismatch would make a key create the wrong
    // class.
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

  @Override
  public final Map getHiltViewModelMap() {
    // Builds a new map on each call, sized for 20 entries and keyed by class name strings, so the
    // two ChatViewModel classes differ only by package. buildOrThrow throws
    // IllegalArgumentException if a key is repeated, and LazyClassKeyMap wraps the string-keyed
    // map for lookups keyed by class.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(20).put("com.torsario.parsai.ai.AIViewModel", aiProvider).put("com.torsario.parsai.auth.AuthViewModel", authProvider).put("com.torsario.parsai.bcma.BCMAViewModel", bcmaProvider).put("com.torsario.parsai.cds.CDSViewModel", cdsProvider).put("com.torsario.parsai.emr.viewmodel.CalendarViewModel", calendarProvider).put("com.torsario.parsai.chat.ChatViewModel", chatProvider).put("com.torsario.parsai.ui.ChatViewModel", uiChatProvider).put("com.torsario.parsai.emr.viewmodel.EncounterViewModel", encounterProvider).put("com.torsario.parsai.inbox.InboxViewModel", inboxProvider).put("com.torsario.parsai.ui.LanguageLearningViewModel", languageLearningProvider).put("com.torsario.parsai.ui.NotificationViewModel", notificationProvider).put("com.torsario.parsai.orders.OrderViewModel", orderProvider).put("com.torsario.parsai.pmail.PMailViewModel", pMailProvider).put("com.torsario.parsai.emr.viewmodel.PatientDetailViewModel", patientDetailProvider).put("com.torsario.parsai.emr.viewmodel.PatientListViewModel", patientListProvider).put("com.torsario.parsai.scribe.ScribeEnhancedViewModel", scribeEnhancedProvider).put("com.torsario.parsai.scribe.ScribeViewModel", scribeProvider).put("com.torsario.parsai.ui.SettingsViewModel", settingsProvider).put("com.torsario.parsai.telemedicine.TelehealthViewModel", telehealthProvider).put("com.torsario.parsai.voice.VoiceViewModel", voiceProvider).buildOrThrow());
  }

  @Override
  public final Map getHiltViewModelAssistedMap() {
    // Returns an empty map, so no class name resolves to an assisted factory here.
    return ImmutableMap.of();
  }
}
