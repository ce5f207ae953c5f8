/*
 * Activity-level component that injects MainActivity from application-level providers and creates
 * builders for view-model, fragment and view components. The view-model and fragment builders it
 * creates share the same application and retained components, and fragment builders also get this
 * instance, so child components reach the same shared objects. The key map and the factory built
 * from it tell Hilt which view-model class names this graph can create.
 */
package com.torsario.parsai;

import com.google.common.collect.ImmutableSet;
import com.torsario.parsai.medical.PatientStateHolder;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.common.collect.Maps;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

import com.torsario.parsai.shortcuts.ParsAIShortcutManager;

public final class ActivityComponentImpl extends ActivityComponentImpl2 {
  /**
   * Self-reference handed to fragment builders so fragment components can reach this activity
   * component.
   */
  public final ActivityComponentImpl activityComponent = this;
  public final ActivityRetainedComponentImpl activityRetainedComponent;
  public final ApplicationComponentImpl singletonComponent;

  public ActivityComponentImpl(ApplicationComponentImpl singletonComponent2, ActivityRetainedComponentImpl activityRetainedComponent2) {
    this.singletonComponent = singletonComponent2;
    this.activityRetainedComponent = activityRetainedComponent2;
  }

  @Override
  public final void injectMainActivity(MainActivity mainActivity) {
    ApplicationComponentImpl applicationComponent = this.singletonComponent;
    // Both values come from application-level providers; the shortcut manager is cast from the
    // provider held in parsAIContextHelper.
    mainActivity.shortcutManager = (ParsAIShortcutManager) applicationComponent.parsAIContextHelper.get();
    mainActivity.patientStateHolder = (PatientStateHolder) applicationComponent.patientStateHolder.get();
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // A new builder on each call, tied to the same application and retained components.
    return new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent);
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentBuilderImpl(this.singletonComponent, this.activityRetainedComponent, this.activityComponent);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a fresh key map and a fresh view-model builder on every call; nothing is cached here.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.activityRetainedComponent));
  }

  @Override
  public final Map getViewModelKeys() {
    // Maps each listed view-model class name to TRUE. The six leading names and the fourteen in
    // the array form one immutable set of twenty keys; the two ChatViewModel names differ by
    // package, so both are kept as separate keys.
    return LazyClassKeyMap.of(Maps.asMap(ImmutableSet.of("com.torsario.parsai.ai.AIViewModel", "com.torsario.parsai.auth.AuthViewModel", "com.torsario.parsai.bcma.BCMAViewModel", "com.torsario.parsai.cds.CDSViewModel", "com.torsario.parsai.emr.viewmodel.CalendarViewModel", "com.torsario.parsai.chat.ChatViewModel", new String[]{"com.torsario.parsai.ui.ChatViewModel", "com.torsario.parsai.emr.viewmodel.EncounterViewModel", "com.torsario.parsai.inbox.InboxViewModel", "com.torsario.parsai.ui.LanguageLearningViewModel", "com.torsario.parsai.ui.NotificationViewModel", "com.torsario.parsai.orders.OrderViewModel", "com.torsario.parsai.pmail.PMailViewModel", "com.torsario.parsai.emr.viewmodel.PatientDetailViewModel", "com.torsario.parsai.emr.viewmodel.PatientListViewModel", "com.torsario.parsai.scribe.ScribeEnhancedViewModel", "com.torsario.parsai.scribe.ScribeViewModel", "com.torsario.parsai.ui.SettingsViewModel", "com.torsario.parsai.telemedicine.TelehealthViewModel", "com.torsario.parsai.voice.VoiceViewModel"}), key -> Boolean.TRUE));
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // Returns a ViewBuilderImpl created without any reference to this component.
    return new ViewBuilderImpl();
  }

  /**
   * Applies no bindings to the TelehealthActivity passed in.
   */
  @Override
  public final void injectTelehealthActivity(com.torsario.parsai.telemedicine.TelehealthActivity telehealthActivity) {
  }
}
