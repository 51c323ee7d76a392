/*
 * Holds the paging fields shared by the list responses. Gson also fills these superclass fields
 * when it reads a subclass such as MessagesResponse, so each subclass only declares its
 * "_embedded" list.
 */
package com.dalrifen.supe.net.response;

import com.google.gson.annotations.SerializedName;

public class PagedResponse {

    @SerializedName("_links")
    private LinksResponse mLinksResponse;

    /**
     * Any missing page key reads as 0.
     */
    @SerializedName("page")
    private int mPageNumber;

    @SerializedName("page_count")
    private int mNumPages;

    @SerializedName("page_size")
    private int mPageSize;

    @SerializedName("total_items")
    private int mTotalItems;

    public LinksResponse getLinksResponse() {
        return mLinksResponse;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getNumPages() {
        return mNumPages;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalItems() {
        return mTotalItems;
    }

}
