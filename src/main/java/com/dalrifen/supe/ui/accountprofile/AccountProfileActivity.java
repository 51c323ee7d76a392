/*
 * Tab activity that hosts AccountProfileFragment and passes camera and gallery results on to it.
 * onCreate shows the fragment and keeps the reference, onActivityResult forwards successful
 * results, and onDestroy drops the reference.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.content.Intent;
import android.os.Bundle;

import com.dalrifen.supe.ui.BaseTabActivity;

public class AccountProfileActivity extends BaseTabActivity {

    private AccountProfileFragment accountProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The field is not saved, so it is null in every new instance and a recreated activity
        // shows a fresh fragment as well.
        if (accountProfileFragment == null) {
            accountProfileFragment = (AccountProfileFragment) showFragment(AccountProfileFragment.newInstance(), AccountProfileFragment.TAG);
        }
    }

    @Override
    protected void onDestroy() {
        accountProfileFragment = null;
        super.onDestroy();
    }

    // Request code 2 is the camera and 3 the gallery, both started by AccountProfileFragment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and unknown request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // For example, a photo taken under request code 2 with RESULT_OK reaches
                    // handleCapturedMedia together with the returned Intent.
                    accountProfileFragment.handleCapturedMedia(data);
                    break;
                case 3:
                    accountProfileFragment.handleSelectedMedia(data);
                    break;
            }
        }
    }
}
