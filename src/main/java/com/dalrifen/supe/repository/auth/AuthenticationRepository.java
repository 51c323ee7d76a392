package com.dalrifen.supe.repository.auth;

public interface AuthenticationRepository {
    boolean isLoggedIn();

    void logIn(String username, String password);

    void verifyAvailability(String email, String username);

    void register(String username, String email, String password, String token, String phone);

    void activateAccount(String activationCode);

    void resendActivationCode();

    void resetPassword(String email);

    void clearAuthToken();

    void logout();

    String getUserId();

    void requestAuthToken();

    String getTokenPrefix();
}
