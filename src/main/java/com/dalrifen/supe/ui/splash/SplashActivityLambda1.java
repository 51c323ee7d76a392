/*
 * Adapts Branch's init callback to SplashActivity: each onInitFinished call passes the universal
 * object, link properties and error straight to SplashActivity.access$1500 for the activity this
 * listener was created with.
 */
package com.dalrifen.supe.ui.splash;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

final class SplashActivityLambda1 implements Branch.BranchUniversalReferralInitListener {
    private final SplashActivity activity;

    private SplashActivityLambda1(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Each call makes a new listener bound to the given activity; the constructor is private, so
     * this is the only way to get one.
     */
    public static Branch.BranchUniversalReferralInitListener create(SplashActivity splashActivity) {
        return new SplashActivityLambda1(splashActivity);
    }

    @Override
    public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, BranchError branchError) {
        SplashActivity.access$1500(this.activity, branchUniversalObject, linkProperties, branchError);
    }
}
