// Stand-in for Google Play's install referrer service, which the Play Store app (package com.android.vending) serves
// under this component name. The install referrer library (com.android.installreferrer) that Branch uses binds to it
// on the app's first start and asks how the app was installed. The app was installed from Play with no campaign link,
// and Play reports such an install as organic, with no click and no install-start time.
// The host makes the bind resolve to this service, as an installed Play Store does: under Robolectric,
// ShadowPackageManager.addResolveInfoForIntent(bindIntent(), ...), a Play Store package of a version the library
// accepts, and ShadowApplication.setComponentNameAndServiceForBindServiceForIntent(bindIntent(), COMPONENT, onBind(...)).
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class GetInstallReferrerService extends Service {

    public static final ComponentName COMPONENT =
            new ComponentName("com.android.vending", GetInstallReferrerService.class.getName());

    /** The Intent the library binds with. */
    public static Intent bindIntent() {
        return new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(COMPONENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle getInstallReferrer(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=google-play&utm_medium=organic");
                details.putLong("referrer_click_timestamp_seconds", 0);
                details.putLong("install_begin_timestamp_seconds", 0);
                return details;
            }
        };
    }
}
