/*
 * Gson model of the JSON payload inside an attestation JWS; each field is filled from the JSON key
 * named in its SerializedName annotation. Only the package name, APK digest and basic integrity
 * flag have getters; the nonce, timestamp, certificate digests and profile match appear only in
 * toString. hasNoApkInfo is what SafetyNetChecker uses to treat a payload as a failed attempt.
 */
package com.dalrifen.supe.safetynet;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class SafetyNetResponse {
    @SerializedName("nonce") private String nonce;
    @SerializedName("timestampMs") private long timestampMs;
    @SerializedName("apkPackageName") private String apkPackageName;
    @SerializedName("apkCertificateDigestSha256") private String[] apkCertificateDigestSha256;
    @SerializedName("apkDigestSha256") private String apkDigestSha256;
    @SerializedName("ctsProfileMatch") private boolean ctsProfileMatch;
    /**
     * Stays false when the key is absent from the JSON, so a missing flag reads as failed
     * integrity.
     */
    @SerializedName("basicIntegrity") private boolean basicIntegrity;


    public String getApkPackageName() {
        return apkPackageName;
    }

    public String getApkDigestSha256() {
        return apkDigestSha256;
    }

    public boolean isBasicIntegrity() {
        return basicIntegrity;
    }

    @Override
    public String toString() {
        return "SafetyNetResponse{" +
                "nonce='" + nonce + '\'' +
                ", timestampMs=" + timestampMs +
                ", apkPackageName='" + apkPackageName + '\'' +
                ", apkCertificateDigestSha256=" + Arrays.toString(apkCertificateDigestSha256) +
                ", apkDigestSha256='" + apkDigestSha256 + '\'' +
                ", ctsProfileMatch=" + ctsProfileMatch +
                ", basicIntegrity=" + basicIntegrity +
                '}';
    }

    public boolean hasNoApkInfo() {
        // True only when both values are null; either one being present is enough to count as
        // having APK data.
        return getApkDigestSha256() == null && getApkPackageName() == null;
    }
}
