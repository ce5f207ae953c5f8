/*
 * Declares an empty Dagger module for services with Hilt's install-in check disabled.
 */
package com.torsario.parsai;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
interface ServiceModuleInstallMarker {
}
