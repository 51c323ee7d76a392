/*
 * Declares multipart upload endpoints for profile and background images and for creating snaps.
 * Every snap method posts to the same create path; the method chosen only decides which form parts
 * are sent: reply variants add parent_id and spend, direct variants add recipients, video variants
 * add duration, and overloads with latitude and longitude add location. Each field is a
 * caller-built RequestBody sent as-is, so the caller sets its media type. The file part is either
 * a plain RequestBody or a ProgressRequestBody, which posts progress events while OkHttp writes
 * it.
 */
package com.dalrifen.supe.net.impl;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PublishApiService {

    /**
     * Retrofit wraps the part name as name="..." in Content-Disposition, so the embedded quote and
     * filename make the server see a part named asset with filename temp.jpg.
     */
    @Multipart
    @POST("/assets/upload/profile")
    Call<Void> uploadProfileImage(@Header("Authorization") String accessToken,
                                  @Part("asset\"; filename=\"temp.jpg") RequestBody image);

    /**
     * Same part naming as the profile upload; only the path differs.
     */
    @Multipart
    @POST("/assets/upload/background")
    Call<Void> uploadBackgroundImage(@Header("Authorization") String accessToken,
                                     @Part("asset\"; filename=\"temp.jpg") RequestBody image);

    /**
     * Image broadcast with a plain body and no location; no progress events are posted because the
     * image is not a ProgressRequestBody.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> broadcastImageSnap(@Header("Authorization") String accessToken,
                                  @Part("asset\"; filename=\"temp.jpg\"") RequestBody image,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost);

    /**
     * Video broadcast with location; the asset is typed ProgressRequestBody, so every video upload
     * goes through its chunked writer and reports progress on the EventBus.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> broadcastVideoSnap(@Header("Authorization") String accessToken,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody asset,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("duration") RequestBody duration,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude);

    /**
     * Same as the overload above minus latitude and longitude; Java picks it by argument count,
     * and the two differ only in whether location parts exist in the form.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> broadcastVideoSnap(@Header("Authorization") String accessToken,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody asset,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("duration") RequestBody duration,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost);

    /**
     * The progress-reporting image broadcast exists only in this location-carrying form, so
     * choosing it also means sending latitude and longitude.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> broadcastImageSnap(@Header("Authorization") String accessToken,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody asset,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude);

    /**
     * Reply image with a plain body and no location; reply variants add parent_id and spend to the
     * parts a broadcast sends.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendReplyImageSnap(@Header("Authorization") String accessToken,
                                  @Part("parent_id") RequestBody parentId,
                                  @Part("asset\"; filename=\"temp.jpg\"") RequestBody image,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("spend") RequestBody spend);

    /**
     * Reply image with location; here the image is a ProgressRequestBody, unlike the no-location
     * reply above, so these two overloads differ in body type as well as in arity.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendReplyImageSnap(@Header("Authorization") String accessToken,
                                  @Part("parent_id") RequestBody parentId,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody image,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("spend") RequestBody spend,
                                  @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude);

    /**
     * Reply video without location; like every video method, the asset must be a
     * ProgressRequestBody, and duration is sent alongside width and height.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendReplyVideoSnap(@Header("Authorization") String accessToken,
                                  @Part("parent_id") RequestBody parentId,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody video,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("duration") RequestBody duration,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("spend") RequestBody spend);

    /**
     * Reply video with location, adding latitude and longitude after spend; otherwise the same
     * parts in the same order as the overload above.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendReplyVideoSnap(@Header("Authorization") String accessToken,
                                  @Part("parent_id") RequestBody parentId,
                                  @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody video,
                                  @Part("caption") RequestBody caption,
                                  @Part("caption_position") RequestBody captionPosition,
                                  @Part("width") RequestBody width,
                                  @Part("height") RequestBody height,
                                  @Part("duration") RequestBody duration,
                                  @Part("credits") RequestBody credits,
                                  @Part("reply_cost") RequestBody replyCost,
                                  @Part("spend") RequestBody spend,
                                  @Part("latitude") RequestBody latitude,
                                  @Part("longitude") RequestBody longitude);


    /**
     * Direct video: recipients travels as a single RequestBody, so the caller encodes the whole
     * recipient list into one part body.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendDirectVideoSnap(@Header("Authorization") String accessToken,
                                   @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody asset,
                                   @Part("caption") RequestBody caption,
                                   @Part("caption_position") RequestBody captionPosition,
                                   @Part("width") RequestBody width,
                                   @Part("height") RequestBody height,
                                   @Part("duration") RequestBody duration,
                                   @Part("credits") RequestBody credits,
                                   @Part("reply_cost") RequestBody replyCost,
                                   @Part("recipients") RequestBody recipients);

    /**
     * Direct video with location; chosen over the previous overload purely by the two extra
     * arguments.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendDirectVideoSnap(@Header("Authorization") String accessToken,
                                   @Part("asset\"; filename=\"temp.jpg\"") ProgressRequestBody asset,
                                   @Part("caption") RequestBody caption,
                                   @Part("caption_position") RequestBody captionPosition,
                                   @Part("width") RequestBody width,
                                   @Part("height") RequestBody height,
                                   @Part("duration") RequestBody duration,
                                   @Part("credits") RequestBody credits,
                                   @Part("reply_cost") RequestBody replyCost,
                                   @Part("recipients") RequestBody recipients,
                                   @Part("latitude") RequestBody latitude,
                                   @Part("longitude") RequestBody longitude);


    /**
     * Direct image with a plain body: neither direct image overload takes a ProgressRequestBody,
     * so direct image uploads never post progress events.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendDirectImageSnap(@Header("Authorization") String accessToken,
                                   @Part("asset\"; filename=\"temp.jpg\"") RequestBody image,
                                   @Part("caption") RequestBody caption,
                                   @Part("caption_position") RequestBody captionPosition,
                                   @Part("width") RequestBody width,
                                   @Part("height") RequestBody height,
                                   @Part("credits") RequestBody credits,
                                   @Part("reply_cost") RequestBody replyCost,
                                   @Part("recipients") RequestBody recipients);

    /**
     * Direct image with location; the same parts as above plus latitude and longitude at the end.
     */
    @Multipart
    @POST("/snaps/create")
    Call<Void> sendDirectImageSnap(@Header("Authorization") String accessToken,
                                   @Part("asset\"; filename=\"temp.jpg\"") RequestBody image,
                                   @Part("caption") RequestBody caption,
                                   @Part("caption_position") RequestBody captionPosition,
                                   @Part("width") RequestBody width,
                                   @Part("height") RequestBody height,
                                   @Part("credits") RequestBody credits,
                                   @Part("reply_cost") RequestBody replyCost,
                                   @Part("recipients") RequestBody recipients,
                                   @Part("latitude") RequestBody latitude,
                                   @Part("longitude") RequestBody longitude);
}
