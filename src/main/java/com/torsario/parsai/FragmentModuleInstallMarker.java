package com.torsario.parsai;

import dagger.hilt.migration.DisableInstallInCheck;

/**
 * A fragment-module marker exempted from Hilt's install-in check.
 */
@dagger.Module
@DisableInstallInCheck
interface FragmentModuleInstallMarker {
}
