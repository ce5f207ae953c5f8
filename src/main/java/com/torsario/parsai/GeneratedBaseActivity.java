/*
 * Base activity that wires Hilt injection and view model creation for two activity kinds, chosen
 * by variant. The constructor registers an InjectionCallback, and when a context becomes available
 * that callback calls inject(). inject() gets the activity component through the lazily created
 * ActivityComponentManager and passes this instance to the MainActivity or TelehealthActivity
 * injector. onCreate then fetches the SavedStateHandleHolder, which onDestroy clears, and the
 * default view model factory is wrapped so that Hilt view models resolve through the component.
 */
package com.torsario.parsai;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torsario.parsai.telemedicine.TelehealthActivity;
import com.torsario.parsai.telemedicine.TelehealthEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedBaseActivity extends androidx.fragment.app.FragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees a fully constructed manager.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object lock = new Object();

  /**
   * Set before the injector is called, so inject() injects this instance at most once.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHolder;

  // 0 injects a MainActivity, any other value a TelehealthActivity
  public final int variant;

  public GeneratedBaseActivity(int variant) {
    super();
    this.variant = variant;
    // Injection runs once a context is available
    if (variant != 1) {
      addOnContextAvailableListener(new InjectionCallback(this, 0));
      return;
    }
    addOnContextAvailableListener(new InjectionCallback(this, 1));
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Checked twice, once without the lock as the fast path and again inside it, so two racing
    // threads still create only one manager.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  public final GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  /**
   * The variant field, not the callback's variant, picks the injector, and the unchecked cast
   * requires this object to really be a MainActivity or a TelehealthActivity.
   */
  public final void inject() {
    switch (variant) {
      case 0:
        if (!injected) {
          injected = true;
          ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
        return;
      default:
        if (!injected) {
          injected = true;
          TelehealthEntryPoint entryPoint = (TelehealthEntryPoint) generatedComponent();
          TelehealthActivity activity = (TelehealthActivity) UnsafeCasts.unsafeCast(this);
          // The cast activity is passed, so injection for this variant receives the
          // instance.
          entryPoint.injectTelehealthActivity(activity);
        }
        return;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only when the application object is a GeneratedComponentManager;
    // otherwise savedStateHolder stays null.
    if ((getApplication() instanceof GeneratedComponentManager)) {
      SavedStateHandleHolder holder = getActivityComponentManager().getSavedStateHandleHolder();
      savedStateHolder = holder;
      if (holder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the fetch, so clearing happens only for a holder that was
    // obtained.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's factory as the delegate to the factory that DefaultViewModelFactories builds
    // for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
