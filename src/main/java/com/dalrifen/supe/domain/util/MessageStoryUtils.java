package com.dalrifen.supe.domain.util;

import com.dalrifen.supe.domain.entities.Message;

import java.util.List;

/**
 * The story of a publisher is the list of their messages, oldest first. It goes on from the first
 * message the user has not viewed yet; once every message is viewed it starts again from the beginning.
 */
public class MessageStoryUtils {

    private MessageStoryUtils() {
    }

    /**
     * @return the position the story goes on from: the first message not viewed yet, or 0
     */
    public static int findStartPosition(List<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isUnviewed()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * @return the message the story goes on with, or null when there is none
     */
    public static Message findNextMessage(List<Message> messages) {
        if (messages.isEmpty()) {
            return null;
        }
        return messages.get(findStartPosition(messages));
    }
}
