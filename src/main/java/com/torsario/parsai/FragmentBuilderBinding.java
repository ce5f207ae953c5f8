package com.torsario.parsai;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Marks the builder for the fragment child component.
 */
@di.ChildComponent.Builder
interface FragmentBuilderBinding extends FragmentComponentBuilder {
}
