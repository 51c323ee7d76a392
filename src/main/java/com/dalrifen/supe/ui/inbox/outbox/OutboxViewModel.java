/*
 * Holds one outbox row's upload state (message id, file path, sent status and byte counts) and
 * derives from it a progress percentage and a string resource for the status label. Id and path
 * are fixed at construction, while updateFrom and markFailed change the status and counts of an
 * existing instance.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.SentStatus;

class OutboxViewModel {

    private long bytesSent;
    private long totalBytes;
    private String messageId;
    private String filePath;
    private SentStatus status;

    OutboxViewModel(String messageId, String filePath, SentStatus status, long bytesSent, long totalBytes) {
        this.messageId = messageId;
        this.filePath = filePath;
        this.status = status;
        this.bytesSent = bytesSent;
        this.totalBytes = totalBytes;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getProgressPercent() {
        // totalBytes must be non-zero, because long division by 0 throws ArithmeticException; for
        // example, 512 sent of 2048 gives 51200 / 2048 = 25.
        return (int) ((bytesSent * 100) / totalBytes);
    }

    /**
     * Copies status and both counts but not id or path, so an entry keeps its identity across
     * progress events.
     */
    public void updateFrom(OutboxViewModel other) {
        status = other.status;
        bytesSent = other.bytesSent;
        totalBytes = other.totalBytes;
    }

    public void markFailed() {
        status = SentStatus.FAILED;
    }

    SentStatus getStatus() {
        return status;
    }

    Integer getStatusIconRes() {
        Integer iconRes;
        // Returns an R.string id. PENDING and SENDING share the sending label, and FAILED or any
        // other unlisted status falls to retry.
        switch (status) {
            case PROCESSING:
                iconRes = R.string.outbox_status_processing;
                break;
            case PENDING:
            case SENDING:
                iconRes = R.string.outbox_status_sending;
                break;
            case READY_TO_SEND:
                iconRes = R.string.outbox_status_ready;
                break;
            default:
                iconRes = R.string.outbox_status_retry;
        }
        return iconRes;
    }
}
