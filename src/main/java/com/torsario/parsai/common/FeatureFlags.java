/*
 * Holds thirteen on/off switches as final fields, all fixed by the no-argument constructor, so
 * every instance carries the same values. equals, hashCode and toString each walk the fields in
 * declaration order, giving the class value semantics: two instances are equal exactly when all
 * thirteen flags match, and equal instances produce the same hash.
 */
package com.torsario.parsai.common;

public final class FeatureFlags {
    public final boolean chatEnabled;
    public final boolean voiceEnabled;
    public final boolean scribeEnabled;
    public final boolean emrEnabled;
    public final boolean videoCallEnabled;
    public final boolean labResultsEnabled;
    public final boolean prescriptionsEnabled;
    public final boolean imagingEnabled;
    public final boolean messagingEnabled;
    public final boolean schedulingEnabled;
    public final boolean billingEnabled;
    public final boolean analyticsEnabled;
    public final boolean betaFeaturesEnabled;
    /**
     * Ten switches start on, while billing, analytics and beta features start off; with final
     * fields and no other constructor these are the only values an instance can hold.
     */
    public FeatureFlags() {
        this.chatEnabled = true;
        this.voiceEnabled = true;
        this.scribeEnabled = true;
        this.emrEnabled = true;
        this.videoCallEnabled = true;
        this.labResultsEnabled = true;
        this.prescriptionsEnabled = true;
        this.imagingEnabled = true;
        this.messagingEnabled = true;
        this.schedulingEnabled = true;
        this.billingEnabled = false;
        this.analyticsEnabled = false;
        this.betaFeaturesEnabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FeatureFlags)) {
            return false;
        }

        FeatureFlags x = (FeatureFlags) other;

        // Checks run in declaration order and stop at the first differing flag, so a mismatch on
        // chatEnabled returns false without reading the other twelve.
        if (this.chatEnabled != x.chatEnabled) {
            return false;
        }
        if (this.voiceEnabled != x.voiceEnabled) {
            return false;
        }
        if (this.scribeEnabled != x.scribeEnabled) {
            return false;
        }
        if (this.emrEnabled != x.emrEnabled) {
            return false;
        }
        if (this.videoCallEnabled != x.videoCallEnabled) {
            return false;
        }
        if (this.labResultsEnabled != x.labResultsEnabled) {
            return false;
        }
        if (this.prescriptionsEnabled != x.prescriptionsEnabled) {
            return false;
        }
        if (this.imagingEnabled != x.imagingEnabled) {
            return false;
        }
        if (this.messagingEnabled != x.messagingEnabled) {
            return false;
        }
        if (this.schedulingEnabled != x.schedulingEnabled) {
            return false;
        }
        if (this.billingEnabled != x.billingEnabled) {
            return false;
        }
        if (this.analyticsEnabled != x.analyticsEnabled) {
            return false;
        }

        return this.betaFeaturesEnabled == x.betaFeaturesEnabled;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-based chain from chatEnabled: with the default true, Boolean.hashCode
        // gives 1231 and the next line makes 1231 * 31 = 38161.
        int hash = Boolean.hashCode(this.chatEnabled);

        hash = hash * 31;

        // The locals only copy fields for the arithmetic below; reading the fields directly would
        // give the same hash.
        boolean voice = this.voiceEnabled;
        boolean scribe = this.scribeEnabled;
        boolean emr = this.emrEnabled;
        boolean video = this.videoCallEnabled;
        boolean labResults = this.labResultsEnabled;
        boolean prescriptions = this.prescriptionsEnabled;
        boolean imaging = this.imagingEnabled;
        boolean messaging = this.messagingEnabled;
        boolean scheduling = this.schedulingEnabled;
        boolean billing = this.billingEnabled;
        boolean analytics = this.analyticsEnabled;

        // Each step adds the next flag's hash and multiplies by 31; with defaults, voiceHash =
        // (38161 + 1231) * 31 = 1221152. Later steps pass the int range and wrap silently, and
        // equal instances wrap the same way, so they still hash alike.
        int voiceHash = (hash + Boolean.hashCode(voice)) * 31;
        int scribeHash = (voiceHash + Boolean.hashCode(scribe)) * 31;
        int emrHash = (scribeHash + Boolean.hashCode(emr)) * 31;
        int videoHash = (emrHash + Boolean.hashCode(video)) * 31;
        int labResultsHash = (videoHash + Boolean.hashCode(labResults)) * 31;
        int prescriptionsHash = (labResultsHash + Boolean.hashCode(prescriptions)) * 31;
        int imagingHash = (prescriptionsHash + Boolean.hashCode(imaging)) * 31;
        int messagingHash = (imagingHash + Boolean.hashCode(messaging)) * 31;
        int schedulingHash = (messagingHash + Boolean.hashCode(scheduling)) * 31;
        int billingHash = (schedulingHash + Boolean.hashCode(billing)) * 31;
        int analyticsHash = (billingHash + Boolean.hashCode(analytics)) * 31;

        // The thirteenth flag is added last without a further multiply by 31, so it moves the hash
        // by exactly 1231 or 1237.
        return analyticsHash + Boolean.hashCode(this.betaFeaturesEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Output lists every field as name=value in declaration order inside FeatureFlags(...),
        // e.g. FeatureFlags(chatEnabled=true, voiceEnabled=true, ... betaFeaturesEnabled=false)
        // for a default instance.
        sb.append("FeatureFlags(chatEnabled=");
        sb.append(this.chatEnabled);
        sb.append(", voiceEnabled=");
        sb.append(this.voiceEnabled);
        sb.append(", scribeEnabled=");
        sb.append(this.scribeEnabled);
        sb.append(", emrEnabled=");
        sb.append(this.emrEnabled);
        sb.append(", videoCallEnabled=");
        sb.append(this.videoCallEnabled);
        sb.append(", labResultsEnabled=");
        sb.append(this.labResultsEnabled);
        sb.append(", prescriptionsEnabled=");
        sb.append(this.prescriptionsEnabled);
        sb.append(", imagingEnabled=");
        sb.append(this.imagingEnabled);
        sb.append(", messagingEnabled=");
        sb.append(this.messagingEnabled);
        sb.append(", schedulingEnabled=");
        sb.append(this.schedulingEnabled);
        sb.append(", billingEnabled=");
        sb.append(this.billingEnabled);
        sb.append(", analyticsEnabled=");
        sb.append(this.analyticsEnabled);
        sb.append(", betaFeaturesEnabled=");

        return sb.append(this.betaFeaturesEnabled).append(")").toString();
    }
}
