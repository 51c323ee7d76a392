/*
 * Hosts the message-sending flow inside a tab activity whose tab strip is hidden. start puts an
 * optional parent message id and recipient ids into the intent. onCreate injects dependencies,
 * copies those extras into the saved-state fields and adds SendMessageFragment. When a result with
 * request code 1 comes back OK, the fragment is replaced by a video or image caption-and-cost
 * fragment, built from the returned file path and the original intent extras.
 */
package com.dalrifen.supe.ui.sendmessage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.sendmessage.captionandcost.ImageCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.captionandcost.VideoCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.sendmessage.SendMessageFragment;

import icepick.State;

public class SendMessageActivity extends BaseTabActivity {

    private SendMessageFragment messageFragment;
    @State
    String mParentMessageId;
    @State
    long[] recipientIds;

    /**
     * The varargs array is stored under the key mRecipientIds, which differs from the field name;
     * onCreate and onActivityResult read that same key.
     */
    public static void start(Context context, String parentMessageId, long... recipientIds) {
        Intent starter = new Intent(context, SendMessageActivity.class);
        starter.putExtra("mParentMessageId", parentMessageId);
        starter.putExtra("mRecipientIds", recipientIds);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(null, this))
                .applicationComponent(getApplicationComponent())
                .build()
                .injectSendMessageActivity(this);

        // The intent is read on every creation, including recreation, and these keys must match
        // the ones written by start.
        mParentMessageId = getIntent().getStringExtra("mParentMessageId");
        recipientIds = getIntent().getLongArrayExtra("mRecipientIds");

        findViewById(R.id.tabs).setVisibility(View.GONE);

        if (messageFragment == null) {
            messageFragment = (SendMessageFragment) addFragment(new SendMessageFragment(), SendMessageFragment.TAG);
        }
    }

    @Override
    protected void onDestroy() {
        messageFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result finishes the activity; the null-data check below excludes that case,
        // so no error toast appears while it closes.
        if (resultCode == RESULT_CANCELED) finish();

        // A result that is neither cancelled nor carries data means nothing was captured, and this
        // is reported with a toast.
        if (data == null && resultCode != RESULT_CANCELED) {
            Toast.makeText(this, R.string.error_no_media_captured, Toast.LENGTH_SHORT).show();
        } else if (data != null) {
            final Uri fileUri = data.getData();
            boolean success = (resultCode == RESULT_OK);

            switch (requestCode) {
                case 1:
                    if (success) {
                        // A missing isVideo extra counts as false, so the image fragment is
                        // chosen.
                        if (data.getBooleanExtra("isVideo", false))
                            replaceFragment(VideoCaptionAndCostFragment.newInstance(fileUri.getPath(),
                                    getIntent().getStringExtra("mParentMessageId"),
                                    getIntent().getLongArrayExtra("mRecipientIds")), "Process Video Message");
                        else
                            replaceFragment(ImageCaptionAndCostFragment.newInstance(fileUri.getPath(),
                                    getIntent().getStringExtra("mParentMessageId"),
                                    getIntent().getLongArrayExtra("mRecipientIds")), "Process Image Message");
                    }
                    break;
            }


        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_send_message_layout;
    }
}
