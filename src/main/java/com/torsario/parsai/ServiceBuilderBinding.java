package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Marks the builder for the service child component.
 */
@di.ChildComponent.Builder
interface ServiceBuilderBinding extends ServiceComponentBuilder {
}
