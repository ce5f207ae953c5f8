/*
 * Abstract activity-scope component type that gathers into one type the injectors for MainActivity
 * and TelehealthActivity, the view model factory entry points, and the builder entry points for
 * fragment and view components. It declares no members of its own, so everything it offers comes
 * from the interfaces it extends.
 */
package com.torsario.parsai;

import com.torsario.parsai.telemedicine.TelehealthEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentImpl2 implements MainActivityInjector, TelehealthEntryPoint, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
