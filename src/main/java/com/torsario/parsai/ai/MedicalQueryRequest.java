package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Medical query sent to the model; the model is always "meditron".
 */
public final /* data */ class MedicalQueryRequest {

    /**
     * Set by the streaming query after construction; while null, Gson leaves it out of the JSON.
     */
    @SerializedName("patient_context")
    public PatientContext patientContext;

    public final String query;

    @SerializedName("query_type")
    private final String queryType;
    public final boolean stream;

    /**
     * The model argument is ignored, and the comparisons and text output treat the model as the
     * fixed "meditron".
     */
    public MedicalQueryRequest(String query, String model, String queryType, boolean stream) {
        this.query = query;
        this.queryType = queryType;
        this.stream = stream;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MedicalQueryRequest)) {
            return false;
        }
        MedicalQueryRequest medicalQueryRequest = (MedicalQueryRequest) other;
        String otherQuery = medicalQueryRequest.query;
        if (!Intrinsics.areEqual(this.query, otherQuery)) {
            return false;
        }
        // These checks compare constants, so they always pass. Only query, queryType and stream
        // decide equality; the patient context is left out.
        if (!Intrinsics.areEqual("meditron", "meditron")) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.queryType, medicalQueryRequest.queryType)) {
            return false;
        }
        return this.stream == medicalQueryRequest.stream;
    }

    @Override
    public final int hashCode() {
        // The constant term stands in for the fixed model value, and the factor 961 (31 squared)
        // skips the patient context. The hash must stay in step with equals.
        int result = (this.query.hashCode() * 31 - 900189574) * 961;
        String type = this.queryType;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        return Boolean.hashCode(this.stream) + result;
    }

    @Override
    public final String toString() {
        String type = this.queryType;
        StringBuilder builder = new StringBuilder("MedicalQueryRequest(query=");
        builder.append(this.query).append(", model=meditron, patientContext=").append(this.patientContext).append(", queryType=").append(type).append(", stream=");
        return builder.append(this.stream).append(")").toString();
    }
}
