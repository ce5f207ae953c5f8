/*
 * Holds Feature constants built once in the static initializer, each with a name and a version.
 * Each one-element array wraps the very same Feature instance as its constant.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public abstract class ModuleFeatures {
    public static final Feature clientTelemetryFeature;
    public static final Feature[] clientTelemetryFeatures;
    public static final Feature moduleInstallFeature;
    public static final Feature[] moduleInstallFeatures;

    static {
        Feature telemetry = new Feature("CLIENT_TELEMETRY", 1L);
        clientTelemetryFeature = telemetry;
        clientTelemetryFeatures = new Feature[]{telemetry};
        Feature moduleInstall = new Feature("moduleinstall", 7L);
        moduleInstallFeature = moduleInstall;
        moduleInstallFeatures = new Feature[]{moduleInstall};
    }
}
