/*
 * Android service that checks device integrity with the SafetyNet attestation API and broadcasts
 * locally when basic integrity fails. A start command loads the API key and schedules the first
 * attestation after a random delay. Each attestation outcome goes to SafetyNetChecker, which
 * either triggers the broadcast or calls onRetry, which schedules another attempt after one
 * second. Retries stop once the checker's counters reach their limit, and no broadcast is sent
 * when the device passes.
 */
package com.dalrifen.supe.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.safetynet.SafetyNet;
import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.safetynet.SafetyNetChecker;
import com.dalrifen.supe.safetynet.SafetyNetResponse;
import com.dalrifen.supe.safetynet.SafetyNetResponseParser;

import java.security.SecureRandom;
import java.util.Random;

public class RootDetectorService extends Service implements SafetyNetChecker.SafetyNetCheckerCallback {

    /**
     * Bounds for the random first delay, in milliseconds.
     */
    private final int minDelay = 2000;
    private final int maxDelay = 10000;
    private final int retryDelay = 1000;
    private String apiKey = "";

    private LocalBroadcastManager broadcastManager;

    /**
     * Created at field initialisation, so it is bound to the looper of the thread that builds the
     * service.
     */
    private final Handler handler = new Handler();
    private final Intent rootIntent = new Intent("com.dalrifen.supe.services.ROOTDETECTION");

    SafetyNetChecker checker;
    SafetyNetResponseParser responseParser;
    /**
     * Chosen once per service instance; the random delay falls in the range 2000 to 9999 ms.
     */
    private final int initialDelay = randomDelay();
    /**
     * One nonce per service instance, reused by every attestation call, retries included.
     */
    private final byte[] nonce = generateNonce();

    public RootDetectorService() {
        super();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RootDetectorService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent applicationComponent = ((SupeApplication) getApplication()).getApplicationComponent();
        // A new component is built for each service instance, and with it a new checker whose
        // retry counters start at zero.
        DaggerRootComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .injectService(this);
    }

    private int randomDelay(){
        Random delay_rand = new Random();
        // nextInt(8000) returns 0 to 7999, which shifted by 2000 gives 2000 to 9999.
        return  delay_rand.nextInt(maxDelay - minDelay) + minDelay;
    }

    private byte[] generateNonce(){
        SecureRandom nonceGenerator = new SecureRandom();
        byte[] bytes = new byte[16];
        nonceGenerator.nextBytes(bytes);
        return bytes;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command schedules another delayed attestation, so repeated starts can
        // overlap.
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onHandleIntent(Intent intent) {
        // The broadcast manager must be set before any attestation runs, since a failure result
        // sends through it; attest is only scheduled from here, which keeps that order.
        apiKey = getResources().getString(R.string.safety_api_key);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        handler.postDelayed( () -> attest() , initialDelay);
    }

    final void attest() {
        // A successful call parses the JWS result and lets the checker judge it; a failed call
        // counts against the checker's error counter.
        SafetyNet.getClient(this)
                .attest(nonce , apiKey)
                .addOnSuccessListener(o -> {
                    SafetyNetResponse response = parseResponse(o.getJwsResult());
                    checker.verify(response, RootDetectorService.this);
                })
                .addOnFailureListener(e -> checker.checkDevice(this));
    }

    private SafetyNetResponse parseResponse(String s){
        return responseParser.parse(s);
    }

    @Override
    public void onIntegrityFailed() {
        sendResultBroadcast();
    }

    @Override
    public void onRetry() {
        // Each retry reuses the same nonce and API key as the first attempt.
        handler.postDelayed(() -> attest() , retryDelay);
    }

    private void sendResultBroadcast(){
        // Sent through the local broadcast manager, so only receivers registered in this app see
        // the intent.
        broadcastManager.sendBroadcast(rootIntent);
    }

}
