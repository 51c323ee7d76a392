/*
 * Pager adapter over live message results that makes one page fragment per message: a video
 * fragment for VIDEO assets and an image fragment for every other asset type. Each fragment gets
 * the message id, the message's own recipient type and the carousel's recipient type, which is
 * fixed when the adapter is built.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageFragment;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessageFragment;
import com.dalrifen.supe.ui.widget.BaseRealmViewPagerAdapter;

import io.realm.RealmResults;

public class MessagesCarouselAdapter extends BaseRealmViewPagerAdapter<Message> {

    private final MessageRecipientType recipientType;

    public MessagesCarouselAdapter(FragmentManager fm, RealmResults<Message> messages, MessageRecipientType recipientType) {
        super(fm, messages);
        this.recipientType = recipientType;
    }

    @Override
    public Fragment getItem(int position) {
        Message message = getResults().get(position);
        // Every asset type other than VIDEO falls through to the image fragment.
        return (message.getAsset().getType() == AssetType.VIDEO) ?
                ViewVideoMessageFragment.newInstance(message.getId(), message.getRecipientType(), recipientType)
                : ViewImageMessageFragment.newInstance(message.getId(), message.getRecipientType(), recipientType);
    }
}
