/*
 * Paged Gson response whose "_embedded" object reuses the embedded type of RecommendedResponse
 * rather than declaring its own.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class ActiveResponse extends PagedResponse {

    @SerializedName("_embedded")
    private RecommendedResponse.Embedded mEmbedded;

    public RecommendedResponse.Embedded getEmbedded() {
        return mEmbedded;
    }

}
