/*
 * Screen contract for a video message: play the full video or only a preview, given a URI.
 */
package com.dalrifen.supe.ui.inbox.message.video;

import com.dalrifen.supe.ui.inbox.message.ViewMessageView;

public interface ViewVideoMessageView extends ViewMessageView {
    void showFullVideo(String uri);
    void showPreviewVideo(String uri);
}
