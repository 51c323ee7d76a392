/*
 * Gson model of a response's "self" and "first" links, each an object whose target is in "href".
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class LinksResponse {

    @SerializedName("self")
    private Link mSelfLink;

    @SerializedName("first")
    private Link mFirstLink;

    public Link getSelfLink() {
        return mSelfLink;
    }

    public Link getFirstLink() {
        return mFirstLink;
    }

    public static class Link {

        /**
         * Null if the link object has no href.
         */
        @SerializedName("href")
        private String mHref;

        public String getHref() {
            return mHref;
        }

    }

}
