/*
 * Hilt builder that stores the Service, rejecting null through getClass. On build it checks that a
 * Service was set, throwing IllegalStateException otherwise, and returns a component created
 * without that Service.
 */
package com.torsario.parsai;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Collects the Service before building the (empty) service component.
 */
public final class ServiceBuilderImpl implements ServiceBuilderBinding {
  public Object holder;

  @Override
  public final ServiceComponentBuilder service(Service service) {
    service.getClass();
    this.holder = service;
    return this;
  }

  @Override
  public final ServiceComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement((Service) this.holder, Service.class);
    return new ServiceAndViewComponentImpl();
  }
}
