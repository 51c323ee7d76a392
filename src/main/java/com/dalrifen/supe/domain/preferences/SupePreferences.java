/*
 * Wraps the private SUPE_MAIN_PREFS SharedPreferences file, which holds the onboarding flag,
 * gender filter, location flags and coordinates, the deep-link username, the previous installed
 * version and the price currency code. Each call fetches the preferences again from the stored
 * context. Writes go through apply, so the change shows in memory at once and reaches disk later.
 * Coordinates and deep linking each store a boolean flag next to their values, and readers check
 * that flag before trusting the values.
 */
package com.dalrifen.supe.domain.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrifen.supe.ui.models.CoordinatesLocation;

public class SupePreferences {
    private Context context;

    public SupePreferences(Context context) {
        this.context = context;
    }

    public boolean isOnboardingShown() {
        return getPreferences().getBoolean("SUPE_ONBOARDING_KEY", false);
    }

    public void setOnboardingShown() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("SUPE_ONBOARDING_KEY", true);
        editor.apply();
    }

    /**
     * Removes every key in this file, including the onboarding flag, the coordinates and the
     * deep-link state.
     */
    public void clearPreferences() {
        getPreferences().edit().clear().apply();
    }

    /**
     * Not cached; each accessor looks the file up by name through the context.
     */
    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("SUPE_MAIN_PREFS", Context.MODE_PRIVATE);
    }

    public String getGenderFilter() {
        return getPreferences().getString("SUPE_GENDER_FILTER_KEY", "");
    }

    public void setGenderFilter(String gender) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("SUPE_GENDER_FILTER_KEY", gender);
        editor.apply();
    }

    public boolean hasLocationPermissions() {
        return getPreferences().getBoolean("SUPE_LOCATION_PERMISSIONS_KEY", false);
    }

    /**
     * The latitude, the longitude and the flag go into one editor, so a single apply writes them
     * together.
     */
    public void setCoordinates(float latitude, float longitude) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putFloat("SUPE_LOCATION_LATITUDE_KEY", latitude);
        editor.putFloat("SUPE_LOCATION_LONGITUDE_KEY", longitude);
        editor.putBoolean("SUPE_LOCATION_ARE_COORDINATES_KEY", true);
        editor.apply();
    }

    public boolean areCoordinatesSet() {
        return getPreferences().getBoolean("SUPE_LOCATION_ARE_COORDINATES_KEY", false);
    }

    /**
     * Returns 0, 0 for coordinates that were never stored. Callers check areCoordinatesSet to tell
     * that apart from a real location at 0, 0.
     */
    public CoordinatesLocation getCoordinates() {
        SharedPreferences preferences = getPreferences();
        return new CoordinatesLocation(preferences.getFloat("SUPE_LOCATION_LATITUDE_KEY", 0), preferences.getFloat("SUPE_LOCATION_LONGITUDE_KEY", 0));
    }

    /**
     * Stores the username and raises the flag in one apply.
     */
    public void setDeepLinkingUsername(String username) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("VIDA_DEEP_LINKING_USERNAME", username);
        editor.putBoolean("IS_VIDA_DEEP_LINKING", true);
        editor.apply();
    }

    /**
     * Lowers the flag and overwrites the stored username. isDeepLinking is the value to check.
     */
    public void clearDeepLinking() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("IS_VIDA_DEEP_LINKING", false);
        editor.putString("VIDA_DEEP_LINKING_USERNAME", "");
        editor.apply();
    }

    public boolean isDeepLinking() {
        return getPreferences().getBoolean("IS_VIDA_DEEP_LINKING", false);
    }

    public String getDeepLinkingUsername() {
        return getPreferences().getString("VIDA_DEEP_LINKING_USERNAME", "");
    }

    /**
     * Returns 0 when no version has ever been stored.
     */
    public int getPreviousInstalledVersion() {
        return getPreferences().getInt("PREVIOUS_INSTALLED_VERSION", 0);
    }

    public void setPreviousInstalledVersion(int version) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt("PREVIOUS_INSTALLED_VERSION", version);
        editor.apply();
    }

    public void setPriceCurrencyCode(String code) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("PRICE_CURRENCY_CODE_KEY", code);
        editor.apply();
    }

    /**
     * Returns null when no code is stored, which is also the result after removePriceCurrencyCode.
     */
    public String getPriceCurrencyCode() {
        return getPreferences().getString("PRICE_CURRENCY_CODE_KEY", null);
    }

    /**
     * Deletes the key rather than overwriting it, so the getter falls back to null.
     */
    public void removePriceCurrencyCode() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove("PRICE_CURRENCY_CODE_KEY");
        editor.apply();
    }
}
