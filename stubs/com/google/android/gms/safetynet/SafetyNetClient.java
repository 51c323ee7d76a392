// Stand-in for com.google.android.gms.safetynet.SafetyNetClient (play-services-safetynet): attests the device it runs
// on. The result is a JWS (header.payload.signature, base64url) whose payload has the fields of Google's attestation:
// nonce, timestampMs, apkPackageName, apkCertificateDigestSha256, apkDigestSha256, ctsProfileMatch, basicIntegrity.
// basicIntegrity fails where an su binary or Superuser.apk is present (or after SafetyNet.setFailedDevice(true));
// ctsProfileMatch also needs a release-keys build. No Google key signs it: header {"alg":"none"} and the third part
// is the SHA-256 digest of header.payload.
package com.google.android.gms.safetynet;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the attestation on the device and at once: the apiKey argument is never read, and the
 * returned Task is already complete, whereas the library's attest contacts Google's servers and
 * its Task completes later.
 */
public class SafetyNetClient {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context;
    }

    public Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        TaskCompletionSource<SafetyNetApi.AttestationResponse> source =
                new TaskCompletionSource<SafetyNetApi.AttestationResponse>();
        try {
            boolean basicIntegrity = !SafetyNet.isFailedDevice() && !hasSuBinary();
            boolean ctsProfileMatch = basicIntegrity && Build.TAGS != null && Build.TAGS.contains("release-keys");

            JSONObject payload = new JSONObject();
            payload.put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP));
            payload.put("timestampMs", System.currentTimeMillis());
            payload.put("apkPackageName", context.getPackageName());
            payload.put("apkCertificateDigestSha256", certificateDigests());
            payload.put("apkDigestSha256", apkDigest());
            payload.put("ctsProfileMatch", ctsProfileMatch);
            payload.put("basicIntegrity", basicIntegrity);

            String signingInput = base64Url("{\"alg\":\"none\"}".getBytes("UTF-8")) + "."
                    + base64Url(payload.toString().getBytes("UTF-8"));
            String jws = signingInput + "." + base64Url(sha256(signingInput.getBytes("UTF-8")));
            source.setResult(new SafetyNetApi.AttestationResponse(jws));
        } catch (JSONException | IOException | NoSuchAlgorithmException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private JSONArray certificateDigests() throws NoSuchAlgorithmException {
        JSONArray digests = new JSONArray();
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                for (Signature signature : signatures) {
                    digests.put(Base64.encodeToString(sha256(signature.toByteArray()), Base64.NO_WRAP));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package info: no certificate digests
        }
        return digests;
    }

    private String apkDigest() throws IOException, NoSuchAlgorithmException {
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null || !new File(sourceDir).isFile()) {
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        InputStream in = new FileInputStream(sourceDir);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
    }

    private static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String base64Url(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
