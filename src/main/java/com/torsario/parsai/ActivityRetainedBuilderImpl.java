package com.torsario.parsai;

import android.app.Service;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * One builder handles both retained and service components, so holder stores whichever target was
 * given last.
 */
public final class ActivityRetainedBuilderImpl implements ActivityRetainedBuilderBinding, ServiceBuilderBinding {
  public Object holder;
  public final ApplicationComponentImpl singletonComponent;

  public ActivityRetainedBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.singletonComponent = applicationComponentImpl;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    // A null argument fails here through getClass().
    savedStateHandleHolder.getClass();
    this.holder = savedStateHandleHolder;
    return this;
  }

  @Override
  public final ActivityRetainedComponent build_2() {
    // Casting holder to the wrong type throws ClassCastException if service() set it last.
    com.google.android.gms.internal.mlkit_vision_common.s_2.h(SavedStateHandleHolder.class, (SavedStateHandleHolder) this.holder);
    // The holder is only checked. The new component receives the application component alone.
    return new ActivityRetainedComponentImpl(this.singletonComponent);
  }

  @Override
  public final ServiceComponentBuilder service(Service service) {
    service.getClass();
    this.holder = service;
    return this;
  }

  @Override
  public final ServiceComponent build() {
    // The service gets no bindings of its own, since a shared empty component is returned.
    com.google.android.gms.internal.mlkit_vision_common.s_2.h(Service.class, (Service) this.holder);
    return new ServiceAndViewComponentImpl();
  }
}
