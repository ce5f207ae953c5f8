/*
 * Empty Dagger module, excluded from Hilt's install-in check, declaring no bindings.
 */
package com.torsario.parsai;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
interface ComponentModule {
}
