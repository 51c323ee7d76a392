// Stand-in for com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation (New Relic's Android agent):
// the agent wraps the body it sets on an okhttp3 Response.Builder; here it hands the body on to the builder.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttp3Instrumentation {

    public static Response.Builder body(Response.Builder builder, ResponseBody body) {
        return builder.body(body);
    }
}
