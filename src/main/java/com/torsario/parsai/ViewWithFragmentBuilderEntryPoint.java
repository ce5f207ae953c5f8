package com.torsario.parsai;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Exposes the view-with-fragment builder to Hilt.
 */
@a4.k_2.a
interface ViewWithFragmentBuilderEntryPoint extends ViewWithFragmentComponentBuilder {
}
