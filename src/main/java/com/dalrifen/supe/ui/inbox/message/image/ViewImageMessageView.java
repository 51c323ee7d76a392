/*
 * Calls the image presenter makes on its view, each with the file path of the message's asset.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import com.dalrifen.supe.ui.inbox.message.ViewMessageView;

public interface ViewImageMessageView extends ViewMessageView {
    void showFullSizeImage(String file);
    void showThumbnailImage(String file);
}
