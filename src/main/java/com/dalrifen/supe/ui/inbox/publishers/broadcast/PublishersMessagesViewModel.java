/*
 * Immutable row model for one publisher entry. The constructor is private, so Builder.build is the
 * only way to create one, and no setters exist, so its values are fixed from then on. The mapper
 * fills every field except where a user or avatar is missing. The three caption states are chosen
 * by the mapper's captionStatus rule.
 */
package com.dalrifen.supe.ui.inbox.publishers.broadcast;

public class PublishersMessagesViewModel {

    private long userId;
    /**
     * Copied as-is from the metadata's last error; it may be null.
     */
    private String lastError;
    private String profileImageUrl;
    private String formattedTime;
    private boolean read;
    private boolean retried;
    /**
     * Kept as text so the view can show the retry count without converting it.
     */
    private String retryCountText;
    /**
     * Either the message key or an asset-type label, as chosen by the mapper; it can be null for
     * an asset type with no label.
     */
    private String caption;
    /**
     * Set by the mapper when the row is processed or not yet due.
     */
    private boolean settled;
    /**
     * Set by the mapper when the row is processed or has no message key.
     */
    private boolean placeholder;
    /**
     * Null only if the builder's status was never set; the mapper always sets it.
     */
    private CaptionStatus captionStatus;

    private PublishersMessagesViewModel(Builder builder) {
        userId = builder.userId;
        lastError = builder.lastError;
        profileImageUrl = builder.profileImageUrl;
        caption = builder.caption;
        formattedTime = builder.formattedTime;
        read = builder.read;
        retried = builder.retried;
        retryCountText = builder.retryCountText;
        settled = builder.settled;
        placeholder = builder.placeholder;
        captionStatus = builder.captionStatus;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getLastError() {
        return lastError;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isRead() {
        return read;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isRetried() {
        return retried;
    }

    public String getRetryCountText() {
        return retryCountText;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public boolean isSettled() {
        return settled;
    }

    public CaptionStatus getCaptionStatus() {
        return captionStatus;
    }

    /**
     * The mapper returns NOT_READY unless a row is unprocessed, due and keyed. Such a row gets
     * WITH_MESSAGES when its read count is above zero and NORMAL otherwise.
     */
    public enum CaptionStatus {
        NORMAL,
        NOT_READY,
        WITH_MESSAGES
    }

    /**
     * A mutable holder whose setters return void, so calls cannot be chained. Any field left unset
     * keeps its Java default of 0, false or null.
     */
    public static class Builder {
        private long userId;
        private String lastError;
        private String formattedTime;
        private boolean read;
        private boolean retried;
        private String retryCountText;
        private String profileImageUrl;
        private String caption;
        private boolean settled;
        private boolean placeholder;
        private CaptionStatus captionStatus;

        public void setUserId(long id) {
            userId = id;
        }

        public void setLastError(String errorExpiresAt) {
            lastError = errorExpiresAt;
        }

        public void setFormattedTime(String formattedRelativeTime) {
            formattedTime = formattedRelativeTime;
        }

        public void setRead(boolean b) {
            read = b;
        }

        public void setRetried(boolean retried) {
            this.retried = retried;
        }

        public void setRetryCountText(String s) {
            retryCountText = s;
        }

        public void setProfileImageUrl(String url) {
            profileImageUrl = url;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setSettled(boolean settled) {
            this.settled = settled;
        }

        public void setPlaceholder(boolean placeholder) {
            this.placeholder = placeholder;
        }

        public void setCaptionStatus(CaptionStatus captionStatus) {
            this.captionStatus = captionStatus;
        }

        /**
         * The constructor copies each value out, so changing the builder afterwards does not
         * affect a model already built.
         */
        public PublishersMessagesViewModel build() {
            return new PublishersMessagesViewModel(this);
        }
    }
}
