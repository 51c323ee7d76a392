/*
 * Builds app-wide objects from the SupeApplication it holds: the context, a private preferences
 * file, an encryption key kept in that file, an event bus, navigator, Gson, SupePreferences, an
 * IabHelper, and a PubNub client set up from a stored or default server URL. Most methods
 * construct a new object per call; provideContext returns the held application and
 * provideSharedPreferences returns whatever Android gives for that file name.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.ui.Navigator;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.util.EncryptionKeyProvider;

import org.greenrobot.eventbus.EventBus;

public class ApplicationModule {

    private final SupeApplication application;

    public ApplicationModule(SupeApplication application) {
        this.application = application;
    }

    public EncryptionKeyProvider createEncryptionKeyProvider() {
        return new EncryptionKeyProvider();
    }

    public Context provideContext() {
        return application;
    }

    /**
     * Keeps one key for as long as the preference entry survives: the first call generates a
     * Base64 string, stores it under encryption_key and decodes it; later calls find the entry and
     * decode the same string, so they return equal bytes.
     */
    public byte[] provideEncryptionKey(SharedPreferences sharedPreferences, EncryptionKeyProvider encryptionKeyProvider) {
        String encodedKey;
        if (sharedPreferences.contains("encryption_key")) {
            encodedKey = sharedPreferences.getString("encryption_key", null);
        } else {
            encodedKey = encryptionKeyProvider.generateKey();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("encryption_key", encodedKey);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a call made right after already finds the key.
            editor.apply();
        }
        return Base64.decode(encodedKey, Base64.NO_WRAP);    }

    public SharedPreferences provideSharedPreferences() {
        return application.getSharedPreferences("supe_preferences", Context.MODE_PRIVATE);
    }

    public EventBus provideEventBus() {
        return new EventBus();
    }

    public Navigator provideNavigator() {
        return new Navigator();
    }

    public PubNub createPubNub(PNConfiguration pnConfiguration) {
        return new PubNub(pnConfiguration);
    }

    public PNConfiguration providePNConfiguration() {
        // Reads the server URL from the NetModule preferences file, defaulting to the server_url
        // string resource; the authority (host and any port) becomes the origin, and TLS is on
        // only for the exact scheme https, so http or a URL with no scheme gives false.
        Uri serverUri = Uri.parse(application.getSharedPreferences(NetModule.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(NetModule.SERVER_URL_KEY, application.getString(R.string.server_url)));
        return new PNConfiguration().setSubscribeKey("YOUR_PUBNUB_SUBSCRIBE_KEY")
                .setOrigin(serverUri.getAuthority())
                .setSecure("https".equals(serverUri.getScheme()));
    }

    public SupePreferences provideSupePreferences(Context context) {
        return new SupePreferences(context);
    }

    public Gson provideGson() {
        return new Gson();
    }

    public IabHelper createIabHelper(Context context){
        return new IabHelper(context, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
    }
}
