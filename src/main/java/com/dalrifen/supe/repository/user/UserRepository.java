/*
 * Declares the user operations the app calls: lookups that return a user or relationship state
 * directly, and void commands for fetching, following, unfollowing and blocking users and for
 * recording message recipients.
 */
package com.dalrifen.supe.repository.user;

import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;

import java.util.Date;

public interface UserRepository {
    void fetchUser(String userName);
    User getUserByUsername(String userName);
    User getUser(long userId);
    void followUser(long userId);
    void unfollowUser(long userId);
    void fetchUserDeepLinking(String username);
    UserRelationship getRelationship(long userId);
    boolean hasActiveRelationship(long userId);
    boolean isFollowing(long userId);
    void blockUser(long userId);
    void recordMessageRecipient(long userId, Date date, MessageRecipientType type);
    void setMessageRecipientType(long userId, MessageRecipientType type);
}
