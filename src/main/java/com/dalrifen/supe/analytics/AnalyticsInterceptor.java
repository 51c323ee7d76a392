/*
 * OkHttp interceptor that lets the request run, then sends the tracker the normalized path, the
 * status code, a success flag and the round-trip time. It then returns a rebuilt response.
 */
package com.dalrifen.supe.analytics;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AnalyticsInterceptor implements Interceptor {

    private final AnalyticsTracker tracker;
    private AnalyticEndpointsFilter endpointsFilter;

    public AnalyticsInterceptor(AnalyticsTracker tracker,
                                AnalyticEndpointsFilter endpointsFilter) {
        this.tracker = tracker;
        this.endpointsFilter = endpointsFilter;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Proceeds first because the code, the success flag and the timing all come from the
        // response.
        Response response = chain.proceed(request);

        AnalyticsRestInfo restInfo = new AnalyticsRestInfo();

        restInfo.setEndpoint(endpointsFilter.normalizePath(request.url().encodedPath()));
        restInfo.setResponseCode(response.code());
        restInfo.setSuccess(response.isSuccessful());
        // Both values are epoch milliseconds that OkHttp sets, so a request sent at 1000 and
        // answered at 1250 records 250.
        restInfo.setResponseTime(response.receivedResponseAtMillis() - response.sentRequestAtMillis());

        tracker.trackRest(restInfo);

        // string() reads the whole body into memory and consumes the original, so a new body built
        // from that text has to replace it before the caller can read it.
        ResponseBody body = ResponseBody.create(
                response.body().contentType(),
                response.body().string());

        Response.Builder builder = response.newBuilder();
        if (builder instanceof Response.Builder) {
            // Let the New Relic instrumentation set the body on the builder
            builder = OkHttp3Instrumentation.body((Response.Builder) builder, body);
        } else {
            builder = builder.body(body);
        }

        return builder
                .build();
    }

}
