/*
 * Paged Gson response listing subscriptions; the items array sits under "_embedded", so callers go
 * through getEmbedded() and then getSubscriptionResponses().
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSubscribersResponse extends PagedResponse {

    @SerializedName("_embedded")
    private Embedded mEmbedded;

    public Embedded getEmbedded() {
        return mEmbedded;
    }

    public static class Embedded {

        /**
         * Null when the server omits "items", because Gson does not put an empty list in its
         * place.
         */
        @SerializedName("items")
        private List<SubscriptionResponse> mSubscriptionResponses;

        public List<SubscriptionResponse> getSubscriptionResponses() {
            return mSubscriptionResponses;
        }

    }

}
