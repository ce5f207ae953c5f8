/*
 * Holds one immutable set of app preferences: a Theme and six on/off flags, all final and fixed by
 * the only constructor. equals, hashCode and toString each cover all seven fields in declaration
 * order, so two instances are equal when every field matches and equal instances hash alike.
 */
package com.torsario.parsai.common;

public final class AppSettings2 {
    public final Theme theme;
    public final boolean notificationsEnabled;
    public final boolean voiceEnabled;
    public final boolean offlineModeEnabled;
    public final boolean autoSyncEnabled;
    public final boolean biometricEnabled;
    public final boolean debugModeEnabled;

    /**
     * Takes no arguments, so every instance starts and stays at these values: SYSTEM theme, the
     * first four flags on, biometric and debug off.
     */
    public AppSettings2() {
        this.theme = Theme.SYSTEM;
        this.notificationsEnabled = true;
        this.voiceEnabled = true;
        this.offlineModeEnabled = true;
        this.autoSyncEnabled = true;
        this.biometricEnabled = false;
        this.debugModeEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AppSettings2)) {
            return false;
        }

        AppSettings2 other2 = (AppSettings2) other;

        // Theme is compared by reference with !=, not through equals.
        if (this.theme != other2.theme) {
            return false;
        }
        if (this.notificationsEnabled != other2.notificationsEnabled) {
            return false;
        }
        if (this.voiceEnabled != other2.voiceEnabled) {
            return false;
        }
        if (this.offlineModeEnabled != other2.offlineModeEnabled) {
            return false;
        }
        if (this.autoSyncEnabled != other2.autoSyncEnabled) {
            return false;
        }
        if (this.biometricEnabled != other2.biometricEnabled) {
            return false;
        }

        return this.debugModeEnabled == other2.debugModeEnabled;
    }

    @Override
    public final int hashCode() {
        // Builds the 31-based chain ((((((theme*31 + n)*31 + v)*31 + o)*31 + a)*31 + b)*31) + d,
        // where Boolean.hashCode gives 1231 for true and 1237 for false; int overflow wraps
        // without error.
        int h = this.theme.hashCode();

        h = h * 31;

        // These locals only copy fields for the arithmetic below and do not change the result.
        boolean notifications = this.notificationsEnabled;
        boolean voice = this.voiceEnabled;
        boolean offlineMode = this.offlineModeEnabled;
        boolean autoSync = this.autoSyncEnabled;
        boolean biometric = this.biometricEnabled;

        int notificationsHash = (h + Boolean.hashCode(notifications)) * 31;
        int voiceHash = (notificationsHash + Boolean.hashCode(voice)) * 31;
        int offlineModeHash = (voiceHash + Boolean.hashCode(offlineMode)) * 31;
        int autoSyncHash = (offlineModeHash + Boolean.hashCode(autoSync)) * 31;
        int biometricHash = (autoSyncHash + Boolean.hashCode(biometric)) * 31;

        return Boolean.hashCode(this.debugModeEnabled) + biometricHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("AppSettings(theme=");
        sb.append(this.theme);
        sb.append(", notificationsEnabled=");
        sb.append(this.notificationsEnabled);
        sb.append(", voiceEnabled=");
        sb.append(this.voiceEnabled);
        sb.append(", offlineModeEnabled=");
        sb.append(this.offlineModeEnabled);
        sb.append(", autoSyncEnabled=");
        sb.append(this.autoSyncEnabled);
        sb.append(", biometricEnabled=");
        sb.append(this.biometricEnabled);
        sb.append(", debugModeEnabled=");

        return sb.append(this.debugModeEnabled).append(")").toString();
    }
}
