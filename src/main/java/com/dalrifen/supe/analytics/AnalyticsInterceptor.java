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
    public Response a(Chain chain) throws IOException {
        Request request = chain.a();

        Response response = chain.a(request);

        AnalyticsRestInfo restInfo = new AnalyticsRestInfo();

        restInfo.setEndpoint(endpointsFilter.normalizePath(request.a().h()));
        restInfo.setResponseCode(response.b());
        restInfo.setSuccess(response.c());
        restInfo.setResponseTime(response.k() - response.j());

        tracker.trackRest(restInfo);

        ResponseBody body = ResponseBody.create(
                response.g().contentType(),
                response.g().string());

        Response.Builder builder = response.h();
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
