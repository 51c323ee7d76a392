package com.dalrifen.supe.ui.inbox;

import android.os.Bundle;

import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.common.CoinsAndViewsActivity;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment;

public class DirectMessagesActivity extends CoinsAndViewsActivity {

    private DirectPublishersFragment directPublishersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects into this activity before the fragment is added. The UI module is built around
        // the root content view found at this point.
        DaggerUIComponent.newBuilder().uiModule(new UIModule(findViewById(android.R.id.content), this)).applicationComponent(getApplicationComponent()).build().injectBaseTabActivity(this);
        // Adds one direct publishers fragment under FRAGMENT_TAG when this instance holds none.
        if (directPublishersFragment == null) {
            directPublishersFragment = (DirectPublishersFragment) addFragment(new DirectPublishersFragment(), DirectPublishersFragment.FRAGMENT_TAG);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the reference so it is not held past destroy.
        directPublishersFragment = null;
        super.onDestroy();
    }
}
