/*
 * Builds the networking stack in layers: interceptors, then OkHttp clients, then Retrofit
 * instances, then Retrofit service proxies, which provideRestClient wraps into one RestClient.
 * Each provider takes the layer below as parameters. Every provider constructs a new object on
 * each call, so any sharing depends on how the caller caches results. The server address comes
 * from a shared preference that overrides a string resource; Retrofit reads it once when built,
 * and the headers interceptor reads it again on every request.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.R;
import com.dalrifen.supe.analytics.AnalyticEndpointsFilter;
import com.dalrifen.supe.analytics.AnalyticsInterceptor;
import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.impl.ApiService;
import com.dalrifen.supe.net.impl.AssetDownloadService;
import com.dalrifen.supe.net.impl.PublishApiService;
import com.dalrifen.supe.net.impl.RetroFitRestClient;
import com.dalrifen.supe.services.UserDeepLinkingService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class NetModule {

    /**
     * Private preferences file and key holding the server address override; getServerUrl falls
     * back to the resource when the key is absent.
     */
    public static final String PREFERENCES_NAME = "supe_preferences";
    public static final String SERVER_URL_KEY = "server_url";

    private final Context context;

    public NetModule(Context context) {
        this.context = context;
    }

    /**
     * The backend base URL: the "server_url" preference when set, else the server_url string resource.
     */
    private String getServerUrl() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(SERVER_URL_KEY, context.getString(R.string.server_url));
    }

    /**
     * Reads the client id and secret from string resources on each call.
     */
    public RequestFactory provideRequestFactory() {
        return new RequestFactory(context.getString(R.string.api_client_id), context.getString(R.string.api_client_secret));
    }

    /**
     * BASIC logs one line per request and one per response, with method, URL, status, time and
     * body size, sent to Timber at debug level.
     */
    public Interceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    // Chuck is not available: okhttp's own logging interceptor stands in under this provider
    public Interceptor provideChuckLoggingInterceptor() {
        // HEADERS also logs every request and response header, but no bodies.
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.HEADERS);
    }

    public Interceptor provideHeadersInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // the setting is read per call, so that it can be pointed at a server after the clients are built
                HttpUrl server = HttpUrl.parse(getServerUrl());
                // Only scheme, host and port are replaced; the path and query built from the
                // Retrofit base stay. For example, if the setting is changed to a host on port
                // 8080 after the clients exist, a call for v1/users keeps that path but goes to
                // the new host and port, and any path in the setting is ignored.
                request = request.newBuilder().url(request.url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                // Adds the JSON Accept header only when the call set none, so a service method can
                // still ask for another type.
                if (request.header("Accept") == null) {
                    request = request.newBuilder().header("Accept", "application/json").build();
                }
                return chain.proceed(request);
            }
        };
    }

    public AnalyticEndpointsFilter provideAnalyticEndpointsFilter() {
        return new AnalyticEndpointsFilter();
    }

    public Interceptor provideAnalyticInterceptor(AnalyticsTracker analyticsTracker, AnalyticEndpointsFilter endpointsFilter) {
        return new AnalyticsInterceptor(analyticsTracker, endpointsFilter);
    }

    public OkHttpClient provideOkayHttpClientForApis(Interceptor loggingInterceptor, Interceptor chuckLoggingInterceptor,
                                                     Interceptor headersInterceptor, Interceptor analyticInterceptor) {
        return createOkHttpClient(loggingInterceptor, chuckLoggingInterceptor, headersInterceptor, analyticInterceptor);
    }

    public OkHttpClient provideOkayHttpClientForPublishing(Interceptor loggingInterceptor, Interceptor chuckLoggingInterceptor,
                                                           Interceptor headersInterceptor, Interceptor analyticInterceptor) {
        return createOkHttpClient(loggingInterceptor, chuckLoggingInterceptor, headersInterceptor, analyticInterceptor);
    }

    /**
     * Unlike the other clients, this one gets no analytics interceptor and no BASIC logger;
     * requests are still pointed at the current server and logged at header level.
     */
    public OkHttpClient provideOkayHttpClientForAssetDownloads(Interceptor headersInterceptor, Interceptor chuckLoggingInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(chuckLoggingInterceptor)
                .build();
    }

    public OkHttpClient provideOkayHttpClientForView(Interceptor loggingInterceptor, Interceptor chuckLoggingInterceptor,
                                                     Interceptor headersInterceptor, Interceptor analyticInterceptor) {
        return createOkHttpClient(loggingInterceptor, chuckLoggingInterceptor, headersInterceptor, analyticInterceptor);
    }

    private OkHttpClient createOkHttpClient(Interceptor loggingInterceptor, Interceptor chuckLoggingInterceptor,
                                            Interceptor headersInterceptor, Interceptor analyticInterceptor) {
        // Interceptors run in the order added, so the headers interceptor rewrites the URL and
        // Accept header first, and analytics and both loggers see the final request; responses
        // pass back through them in reverse order.
        return new OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(analyticInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chuckLoggingInterceptor)
                .build();
    }

    /**
     * Creates its own default Gson instead of taking one as a parameter; with defaults, null
     * fields of request objects are left out of the body.
     */
    public Converter.Factory provideConverterFactory() {
        return GsonConverterFactory.create();
    }

    public Retrofit provideApiRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return createRetrofit(okHttpClient, converterFactory);
    }

    public Retrofit provideApiRetrofitAlt(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return createRetrofit(okHttpClient, converterFactory);
    }

    public Retrofit provideAssetRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return createRetrofit(okHttpClient, converterFactory);
    }

    public Retrofit provideGatewayRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return createRetrofit(okHttpClient, converterFactory);
    }

    /**
     * The base URL is read once here, so a later change to the preference reaches these instances
     * only through the headers interceptor. Retrofit rejects a base URL whose path does not end in
     * a slash.
     */
    private Retrofit createRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .build();
    }

    /**
     * retrofit.create returns a proxy that turns each annotated method of the interface into an
     * HTTP call through the given Retrofit.
     */
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public PublishApiService providePublishApiService(Retrofit retrofit) {
        return retrofit.create(PublishApiService.class);
    }

    public AssetDownloadService provideAssetDownloadService(Retrofit retrofit) {
        return retrofit.create(AssetDownloadService.class);
    }

    public UserDeepLinkingService provideUserDeepLinkingService(Retrofit retrofit) {
        return retrofit.create(UserDeepLinkingService.class);
    }

    public RestClient provideRestClient(ApiService apiService, PublishApiService publishApiService,
                                        AssetDownloadService assetDownloadService, UserDeepLinkingService userDeepLinkingService) {
        return new RetroFitRestClient(apiService, publishApiService, assetDownloadService, userDeepLinkingService);
    }
}
