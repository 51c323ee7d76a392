/*
 * Holds one int that Gson by default reads from the "android" key; it is 0 when the key is absent.
 */
package com.dalrifen.supe.net.response;

public class VersionRequiredResponse {
    private int android;

    public int getAndroid(){
        return this.android;
    }
}
