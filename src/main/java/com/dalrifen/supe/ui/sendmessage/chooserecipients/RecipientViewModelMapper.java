/*
 * Builds a RecipientViewModel from a page's user, the selection flag and the user's relationship.
 * The avatar comes from the profile asset, and both the rank and the shown count come from the
 * relationship's sent count.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.util.FormatUtils;

public class RecipientViewModelMapper {

    RecipientViewModel createViewModel(PageItem page, boolean selected, UserRelationship userRelationship) {
        User user = page.getUser();
        Asset profileAsset = user.getProfileAsset();
        // No profile asset gives a null URL, which the adapter turns into the placeholder image.
        String avatarUrl = profileAsset != null ? profileAsset.getUrl() : null;
        String diamondsEarnings = "0";
        int rank = 0;
        // Without a relationship the rank is 0 and the shown count is "0". Otherwise both come
        // from getSentCount: the raw value is used for sorting and the FormatUtils.formatCount
        // value for display.
        if (userRelationship != null) {
            rank = userRelationship.getSentCount();
            diamondsEarnings = FormatUtils.formatCount(userRelationship.getSentCount());
        }

        return new RecipientViewModel(user.getUserId(), user.getUsername(), selected, user.getBio(), avatarUrl, diamondsEarnings, rank);
    }
}
