/*
 * Pulls the payload out of a compact JWS string and maps it to a SafetyNetResponse with Gson.
 */
package com.dalrifen.supe.safetynet;

import android.util.Base64;

import com.google.gson.Gson;
import com.dalrifen.supe.util.Base64Utils;

public class SafetyNetResponseParser {

    private final int jwsPartCount = 3;
    private Gson gson;

    public SafetyNetResponseParser(Gson gson){
        this.gson = gson;
    }

    public SafetyNetResponse parse(String response) {
        SafetyNetResponse attestationResponse = null;
        if (response != null) {
            // JWS: header.payload.signature
            String[] parts = response.split("\\.");
            if (parts.length == jwsPartCount) {
                // The middle part is decoded with Base64.DEFAULT and turned into a String using
                // the platform default charset.
                String payloadStr = new String(Base64Utils.decode(parts[1], Base64.DEFAULT));
                attestationResponse = gson.fromJson(payloadStr, SafetyNetResponse.class);
            }
        }
        return attestationResponse;
    }

}
