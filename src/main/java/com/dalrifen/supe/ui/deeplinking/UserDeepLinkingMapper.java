/*
 * Turns a deep-linking user response into the view model that the profile screen shows, copying
 * fields one by one.
 */
package com.dalrifen.supe.ui.deeplinking;

import android.text.TextUtils;

import com.dalrifen.supe.net.response.UserDeepLinkingResponse;

public class UserDeepLinkingMapper {

    public UserProfileDeepLinkingViewModel map(final UserDeepLinkingResponse userDeepLinkingResponse) {
        final UserProfileDeepLinkingViewModel viewModel = new UserProfileDeepLinkingViewModel();

        viewModel.setUsername(userDeepLinkingResponse.getUsername());
        viewModel.setId(userDeepLinkingResponse.getId());
        // An empty or null bio is skipped, so the view model keeps its default empty string.
        if(!TextUtils.isEmpty(userDeepLinkingResponse.getBio())) {
            viewModel.setBio(userDeepLinkingResponse.getBio());
        }

        viewModel.setSubscribersCount(userDeepLinkingResponse.getSubscribersCount());
        viewModel.setSubscriptionsCount(userDeepLinkingResponse.getSubscriptionsCount());
        // The profile image URL is copied only when both the embedded data and its profile asset
        // are present; otherwise the filename stays null.
        if(userDeepLinkingResponse.getEmbedded()!=null&&userDeepLinkingResponse.getEmbedded().getProfileAsset()!=null) {
            viewModel.setProfileAssetFilename(userDeepLinkingResponse
                    .getEmbedded()
                    .getProfileAsset()
                    .getUrl());
        }

        // Only true is written; false leaves the field at its default false, which gives the same
        // result.
        if(userDeepLinkingResponse.isActiveSubscription()) {
            viewModel.setActiveSubscription(userDeepLinkingResponse.isActiveSubscription());
        }

        return viewModel;
    }
}
