/*
 * Records one signature on an order: who signed, with what credentials and signature type, when,
 * and under which attestation text, plus two device fields. The single constructor fills the first
 * five fields from its arguments and sets the rest itself. equals, hashCode and toString all cover
 * the same nine fields.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

// Order Signature
// =============================================================================

public final class OrderSignature {
    public final String orderId;
    public final String signerId;
    public final String signerName;
    public final String signerCredentials;
    public final SignatureType signatureType;
    public final Instant signedAt;
    public final String attestation;
    public final String ipAddress;
    public final String deviceInfo;

    /**
     * signedAt comes from Instant.now() here, so two signatures built from identical arguments are
     * equal only if they were created at the same instant. Every instance gets the same fixed
     * attestation sentence. ipAddress and deviceInfo are always null, because no other constructor
     * sets them.
     */
    public OrderSignature(final String orderId, final String signerId, final String signerName, final String signerCredentials, final SignatureType signatureType) {
        this.orderId = orderId;
        this.signerId = signerId;
        this.signerName = signerName;
        this.signerCredentials = signerCredentials;
        this.signatureType = signatureType;
        this.signedAt = Instant.now();
        this.attestation = "I certify that this order is medically necessary and appropriate.";
        this.ipAddress = null;
        this.deviceInfo = null;
    }

    @Override
    public boolean equals(final Object o) {
        // Returns false as soon as o is not an OrderSignature or any field differs. signatureType
        // is compared by identity; the other fields are compared null-safely through
        // Intrinsics.areEqual.
        if (this != o && (!(o instanceof OrderSignature) || !Intrinsics.areEqual(this.orderId, ((OrderSignature)o).orderId) || !Intrinsics.areEqual(this.signerId, ((OrderSignature)o).signerId) || !Intrinsics.areEqual(this.signerName, ((OrderSignature)o).signerName) || !Intrinsics.areEqual(this.signerCredentials, ((OrderSignature)o).signerCredentials) || this.signatureType != ((OrderSignature)o).signatureType || !Intrinsics.areEqual(this.signedAt, ((OrderSignature)o).signedAt) || !Intrinsics.areEqual(this.attestation, ((OrderSignature)o).attestation) || !Intrinsics.areEqual(this.ipAddress, ((OrderSignature)o).ipAddress) || !Intrinsics.areEqual(this.deviceInfo, ((OrderSignature)o).deviceInfo))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the (fieldHash + previous) * 31 chain. The first seven fields are dereferenced
        // directly and must be non-null; the constructor itself guarantees this only for signedAt
        // and attestation.
        final int orderId_hashCode = this.orderId.hashCode() * 31;
        final int signerId_hashCode = (this.signerId.hashCode() + orderId_hashCode) * 31;
        final int signerName_hashCode = (this.signerName.hashCode() + signerId_hashCode) * 31;
        final int signerCredentials_hashCode = (this.signerCredentials.hashCode() + signerName_hashCode) * 31;
        final int signatureType_hashCode = (this.signatureType.hashCode() + signerCredentials_hashCode) * 31;
        final int signedAt_hashCode = (this.signedAt.hashCode() + signatureType_hashCode) * 31;
        final int attestation_hashCode = (this.attestation.hashCode() + signedAt_hashCode) * 31;
        final String ipAddress = this.ipAddress;
        int hashCode2;
        if (ipAddress == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = ipAddress.hashCode();
        }
        // The two device fields add 0 when null, and deviceInfo is added last without a final
        // multiply by 31.
        final int ipAddress_hashCode = (attestation_hashCode + hashCode2) * 31;
        final String deviceInfo = this.deviceInfo;
        int hashCode3;
        if (deviceInfo == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = deviceInfo.hashCode();
        }
        return ipAddress_hashCode + hashCode3;
    }

    @Override
    public java.lang.String toString() {
        return "OrderSignature(orderId=" + this.orderId + ", signerId=" + this.signerId + ", signerName=" + this.signerName + ", signerCredentials=" + this.signerCredentials + ", signatureType=" + this.signatureType + ", signedAt=" + this.signedAt + ", attestation=" + this.attestation + ", ipAddress=" + this.ipAddress + ", deviceInfo=" + this.deviceInfo + ")";
    }
}
