/*
 * Declares the app's authentication operations, from login, registration and account activation to
 * logout, plus queries on the locally stored session such as isLoggedIn, getUserId and
 * getTokenPrefix.
 */
package com.dalrifen.supe.repository.auth;

public interface AuthenticationRepository {
    boolean isLoggedIn();

    void logIn(String username, String password);

    void verifyAvailability(String email, String username);

    void register(String email, String password, String username, String countryCode, String gender);

    void activateAccount(String activationCode);

    void resendActivationCode();

    void resetPassword(String email);

    void clearAuthToken();

    void logout();

    String getUserId();

    void requestAuthToken();

    void associateFcmToken();

    String getTokenPrefix();
}
