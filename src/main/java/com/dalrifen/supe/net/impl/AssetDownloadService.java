/*
 * Streams a file from any absolute URL, bypassing the base URL, without buffering the whole body
 * in memory.
 */
package com.dalrifen.supe.net.impl;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AssetDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);
}
