/*
 * Decides what to do with a parsed attestation result and limits how often the caller is asked to
 * retry. Failures and errors each have their own counter, which is never reset, so the limit spans
 * the whole life of one instance.
 */
package com.dalrifen.supe.safetynet;

public class SafetyNetChecker {

    private int errorRetries = 0;
    private int failureRetries = 0;

    public void verify(SafetyNetResponse response, SafetyNetCheckerCallback callback) {
        // A null response or one without APK data counts as a failure to retry; a response with
        // basic integrity true matches no branch and produces no callback.
        if(response == null)
            retryAfterFailure(callback);
        else if(response.hasNoApkInfo())
            retryAfterFailure(callback);
        else if(!response.isBasicIntegrity())
            callback.onIntegrityFailed();
    }

    public void checkDevice(SafetyNetCheckerCallback callback) {
        retryAfterError(callback);
    }

    private void retryAfterFailure(SafetyNetCheckerCallback callback){
        // The counter grows before the test, so the first and second calls ask for a retry and the
        // third and later calls stay silent.
        failureRetries++;
        if(failureRetries < 3) callback.onRetry();
    }

    private void retryAfterError(SafetyNetCheckerCallback callback){
        errorRetries++;
        if(errorRetries < 3) callback.onRetry();
    }

    public interface SafetyNetCheckerCallback {
        void onIntegrityFailed();

        void onRetry();
    }

}
