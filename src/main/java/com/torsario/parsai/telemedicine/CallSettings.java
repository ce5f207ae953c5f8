/*
 * Value type for call media settings: the chosen camera, microphone and virtual background, the
 * audio, video and speaker toggles, noise suppression, background blur, video resolution and a
 * low-bandwidth flag. Every field is fixed by its initializer and there is no constructor that
 * takes values. As a result every instance holds the same defaults, and any two instances compare
 * equal and share one hash. equals, hashCode and toString visit the fields in one shared order,
 * starting with the three toggles rather than following declaration order.
 */
package com.torsario.parsai.telemedicine;


import kotlin.jvm.internal.Intrinsics;

public final class CallSettings {
    /**
     * The camera, microphone and background strings start as null; both equals and hashCode accept
     * null for them.
     */
    public final String selectedCameraId = null;
    public final String selectedMicrophoneId = null;
    public final String virtualBackgroundUrl = null;
    public final boolean isAudioEnabled = true;
    public final boolean isVideoEnabled = true;
    public final boolean isSpeakerEnabled = true;
    public final boolean isNoiseSuppressionEnabled = true;
    public final boolean isBlurBackgroundEnabled = false;
    /**
     * Defaults to HD_720P; equals compares it by reference.
     */
    public final VideoResolution resolution = VideoResolution.HD_720P;
    public final boolean isLowBandwidthMode = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallSettings)) {
            return false;
        }
        CallSettings callSettings = (CallSettings) obj;
        if (this.isAudioEnabled != callSettings.isAudioEnabled) {
            return false;
        }
        if (this.isVideoEnabled != callSettings.isVideoEnabled) {
            return false;
        }
        if (this.isSpeakerEnabled != callSettings.isSpeakerEnabled) {
            return false;
        }
        // areEqual treats two null camera ids as equal, and the same holds for the microphone and
        // background fields below.
        if (!Intrinsics.areEqual(this.selectedCameraId, callSettings.selectedCameraId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedMicrophoneId, callSettings.selectedMicrophoneId)) {
            return false;
        }
        if (this.isNoiseSuppressionEnabled != callSettings.isNoiseSuppressionEnabled) {
            return false;
        }
        if (this.isBlurBackgroundEnabled != callSettings.isBlurBackgroundEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.virtualBackgroundUrl, callSettings.virtualBackgroundUrl)) {
            return false;
        }
        // Resolution is compared by reference, not with equals.
        if (this.resolution != callSettings.resolution) {
            return false;
        }
        return this.isLowBandwidthMode == callSettings.isLowBandwidthMode;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all three toggles true,
        // this line yields ((1231*31 + 1231)*31 + 1231)*31 = 37893873.
        int j = (Boolean.hashCode(this.isSpeakerEnabled) + (Boolean.hashCode(this.isVideoEnabled) + Boolean.hashCode(this.isAudioEnabled) * 31) * 31) * 31;
        String cameraId = this.selectedCameraId;
        int i = 0;
        // A null camera id adds 0 before the next multiplication by 31.
        int hashCode = (j + (cameraId == null ? 0 : cameraId.hashCode())) * 31;
        String microphoneId = this.selectedMicrophoneId;
        // Folds in the microphone id (0 when null), then noise suppression and blur, each step
        // being r*31 + h.
        int j2 = (Boolean.hashCode(this.isBlurBackgroundEnabled) + (Boolean.hashCode(this.isNoiseSuppressionEnabled) + (hashCode + (microphoneId == null ? 0 : microphoneId.hashCode())) * 31) * 31) * 31;
        String backgroundUrl = this.virtualBackgroundUrl;
        // i stays 0 when no background URL is set.
        if (backgroundUrl != null) {
            i = backgroundUrl.hashCode();
        }
        // Ends with resolution and then the low-bandwidth flag, whose default of false adds 1237.
        return Boolean.hashCode(this.isLowBandwidthMode) + ((this.resolution.hashCode() + ((j2 + i) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields print in the same order that equals and hashCode use.
        StringBuilder sb = new StringBuilder("CallSettings(isAudioEnabled=");
        sb.append(this.isAudioEnabled);
        sb.append(", isVideoEnabled=");
        sb.append(this.isVideoEnabled);
        sb.append(", isSpeakerEnabled=");
        sb.append(this.isSpeakerEnabled);
        sb.append(", selectedCameraId=");
        sb.append(this.selectedCameraId);
        sb.append(", selectedMicrophoneId=");
        sb.append(this.selectedMicrophoneId);
        sb.append(", isNoiseSuppressionEnabled=");
        sb.append(this.isNoiseSuppressionEnabled);
        sb.append(", isBlurBackgroundEnabled=");
        sb.append(this.isBlurBackgroundEnabled);
        sb.append(", virtualBackgroundUrl=");
        sb.append(this.virtualBackgroundUrl);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", isLowBandwidthMode=");
        return sb.append(this.isLowBandwidthMode).append(")").toString();
    }
}
