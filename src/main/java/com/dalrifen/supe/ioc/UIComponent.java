/*
 * Declares one injection entry point per UI type: activities, fragments, dialog fragments and
 * CoinsMenuView each get a method named after the class, taking an instance of it and returning
 * nothing. The interface holds no state and fixes no call order among its methods; an
 * implementation does the work on the object handed in. A UI class absent from this list has no
 * method here, so a new screen that needs injection needs a method for its exact type.
 */
package com.dalrifen.supe.ioc;

import com.dalrifen.supe.ui.BaseActivity;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioFragment;
import com.dalrifen.supe.ui.accountprofile.AccountProfileFragment;
import com.dalrifen.supe.ui.accountprofile.MenuDialogFragment;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListFragment;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.auth.login.LoginFragment;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderFragment;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.common.CoinsMenuView;
import com.dalrifen.supe.ui.cost.CostDialogFragment;
import com.dalrifen.supe.ui.discover.DiscoverFragment;
import com.dalrifen.supe.ui.discover.DiscoverViewPagerFragment;
import com.dalrifen.supe.ui.discover.NearbyFragment;
import com.dalrifen.supe.ui.discover.search.SearchFragment;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageFragment;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessageFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListFragment;
import com.dalrifen.supe.ui.inbox.outbox.OutboxFragment;
import com.dalrifen.supe.ui.inbox.publishers.BroadcastViewPagerPublishersFragment;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersFragment;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;
import com.dalrifen.supe.ui.sendmessage.captionandcost.ImageCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.captionandcost.VideoCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsFragment;
import com.dalrifen.supe.ui.sendmessage.sendmessage.SendMessageFragment;
import com.dalrifen.supe.ui.settings.FiltersSettingsFragment;
import com.dalrifen.supe.ui.settings.SettingsFragment;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryFragment;
import com.dalrifen.supe.ui.splash.SplashActivity;
import com.dalrifen.supe.ui.userprofile.UserFragment;
import com.dalrifen.supe.ui.widget.SubscriptionDialogFragment;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment;

/**
 * Component which injects into the some of the UI classes
 */
public interface UIComponent {

    /**
     * The two base types have their own entries; a call receives its argument only as the declared
     * parameter type, so a subclass passed here is seen as a BaseActivity or BaseTabActivity.
     */
    void injectBaseActivity(BaseActivity activity);

    void injectBaseTabActivity(BaseTabActivity activity);

    /**
     * Account profile screens: bio editing, the profile itself, its menu dialog and the following
     * list from the nested following package.
     */
    void injectAccountEditBioFragment(AccountEditBioFragment fragment);

    void injectAccountProfileFragment(AccountProfileFragment fragment);

    void injectMenuDialogFragment(MenuDialogFragment fragment);

    void injectFollowingListFragment(FollowingListFragment fragment);

    /**
     * The authentication activity and its login and registration fragments, which cover
     * activation, email and password, phone number, and username and gender.
     */
    void injectAuthActivity(AuthActivity activity);

    void injectLoginFragment(LoginFragment fragment);

    void injectActivateAccountFragment(ActivateAccountFragment fragment);

    void injectRegisterEmailAndPasswordFragment(RegisterEmailAndPasswordFragment fragment);

    void injectRegisterPhoneNumberFragment(RegisterPhoneNumberFragment fragment);

    void injectRegisterUsernameAndGenderFragment(RegisterUsernameAndGenderFragment fragment);

    /**
     * Billing activity; CoinsMenuView, from the common package, is the one entry whose parameter
     * is named view.
     */
    void injectBillingActivity(BillingActivity activity);

    void injectCoinsMenuView(CoinsMenuView view);

    void injectCostDialogFragment(CostDialogFragment fragment);

    /**
     * Discover area: the main fragment, the view pager fragment, nearby, and search from the
     * discover.search package.
     */
    void injectDiscoverFragment(DiscoverFragment fragment);

    void injectDiscoverViewPagerFragment(DiscoverViewPagerFragment fragment);

    void injectNearbyFragment(NearbyFragment fragment);

    void injectSearchFragment(SearchFragment fragment);

    /**
     * Fragments for viewing a single image or video message from the inbox.
     */
    void injectViewImageMessageFragment(ViewImageMessageFragment fragment);

    void injectViewVideoMessageFragment(ViewVideoMessageFragment fragment);

    /**
     * The abstract carousel type has its own entry beside the broadcast, direct and featured
     * carousel fragments, so code that holds only the abstract type can still pass it in.
     */
    void injectAbstractMessagesCarouselFragment(AbstractMessagesCarouselFragment fragment);

    void injectBroadcastMessagesCarouselFragment(BroadcastMessagesCarouselFragment fragment);

    void injectDirectMessagesCarouselFragment(DirectMessagesCarouselFragment fragment);

    void injectFeaturedMessagesCarouselFragment(FeaturedMessagesCarouselFragment fragment);

    /**
     * Inbox list screens; the featured list is imported from the broadcasts package, not a
     * featured one.
     */
    void injectBroadcastMessagesListFragment(BroadcastMessagesListFragment fragment);

    void injectFeaturedMessagesListFragment(FeaturedMessagesListFragment fragment);

    void injectDirectMessagesListFragment(DirectMessagesListFragment fragment);

    /**
     * Outbox and the publisher screens: one broadcast view pager fragment and separate broadcast
     * and direct publisher lists.
     */
    void injectOutboxFragment(OutboxFragment fragment);

    void injectBroadcastViewPagerPublishersFragment(BroadcastViewPagerPublishersFragment fragment);

    void injectBroadcastPublishersFragment(BroadcastPublishersFragment fragment);

    void injectDirectPublishersFragment(DirectPublishersFragment fragment);

    /**
     * Send-message flow: the host activity, caption-and-cost fragments for image and video,
     * recipient choice and the send fragment.
     */
    void injectSendMessageActivity(SendMessageActivity activity);

    void injectImageCaptionAndCostFragment(ImageCaptionAndCostFragment fragment);

    void injectVideoCaptionAndCostFragment(VideoCaptionAndCostFragment fragment);

    void injectChooseRecipientsFragment(ChooseRecipientsFragment fragment);

    void injectSendMessageFragment(SendMessageFragment fragment);

    /**
     * Settings screens, including filters and the transaction history from the
     * settings.transaction package.
     */
    void injectFiltersSettingsFragment(FiltersSettingsFragment fragment);

    void injectSettingsFragment(SettingsFragment fragment);

    void injectTransactionHistoryFragment(TransactionHistoryFragment fragment);

    /**
     * Splash activity, the user profile fragment and the two widget dialog fragments for
     * subscription and user deep linking.
     */
    void injectSplashActivity(SplashActivity activity);

    void injectUserFragment(UserFragment fragment);

    void injectSubscriptionDialogFragment(SubscriptionDialogFragment fragment);

    void injectUserDeepLinkingDialogFragment(UserDeepLinkingDialogFragment fragment);
}
