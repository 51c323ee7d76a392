/*
 * Maps a paged user list whose "_embedded" object is read with RecommendedResponse.Embedded, so
 * its users come from "items" exactly as in RecommendedResponse.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewResponse extends PagedResponse {

        @SerializedName("_embedded")
        private RecommendedResponse.Embedded mEmbedded;

        /**
         * Returns the nested type from RecommendedResponse, not this class's own Embedded.
         */
        public RecommendedResponse.Embedded getEmbedded() {
            return mEmbedded;
        }

        public static class Embedded {

            @SerializedName("items")
            private List<UserResponse> mUserResponses;

            public List<UserResponse> getUserResponses() {
                return mUserResponses;
            }

        }
}
