// Stand-in for Branch's service (api.branch.io), which the real Branch library (io.branch.sdk.android:library) calls
// while a session starts. The library reaches it through its own network hook: the host sets it with
// Branch.getInstance().setBranchRemoteInterface(new BranchServiceStandIn()), as the device's network routes the
// library's requests. It answers install and open as Branch's service does: a session, the device's identity and the
// data of the link the app was opened with. A Branch long link (https://<link host>/a/<key>?username=bob&user_id=2)
// carries its data in its query; the library hands the link on as android_app_link_url. No link: a session with no
// link data. Close is acknowledged; anything else is not served here (404).
package io.branch.referral.network;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public class BranchServiceStandIn extends BranchRemoteInterface {

    private static final String NO_VALUE = "bnc_no_value";

    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    @Override
    public BranchResponse doRestfulGet(String url) {
        return new BranchResponse(null, 404);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) {
        try {
            if (url.endsWith("v1/install") || url.endsWith("v1/open")) {
                return new BranchResponse(session(payload, url.endsWith("v1/install")).toString(), 200);
            }
            if (url.endsWith("v1/close")) return new BranchResponse("{}", 200);
            return new BranchResponse(null, 404);
        } catch (JSONException e) {
            return new BranchResponse(null, 400);
        }
    }

    private JSONObject session(JSONObject request, boolean install) throws JSONException {
        String identity = request.optString("identity_id", NO_VALUE);
        if (install || identity.equals(NO_VALUE)) identity = String.valueOf(ids.incrementAndGet());
        String fingerprint = request.optString("device_fingerprint_id", NO_VALUE);
        if (fingerprint.equals(NO_VALUE)) fingerprint = String.valueOf(ids.incrementAndGet());

        JSONObject data = new JSONObject().put("+is_first_session", install);
        String link = request.optString("android_app_link_url", null);
        if (link == null) {
            data.put("+clicked_branch_link", false);
        } else {
            Uri uri = Uri.parse(link);
            for (String key : uri.getQueryParameterNames()) data.put(key, uri.getQueryParameter(key));
            data.put("+clicked_branch_link", true).put("~referring_link", link);
        }
        return new JSONObject()
                .put("session_id", String.valueOf(ids.incrementAndGet()))
                .put("identity_id", identity)
                .put("device_fingerprint_id", fingerprint)
                .put("link", "https://bnc.lt?%24identity_id=" + identity)
                .put("data", data.toString());
    }
}
