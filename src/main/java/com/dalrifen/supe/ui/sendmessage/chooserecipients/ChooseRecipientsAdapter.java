/*
 * Shows recipients as checkable rows in a RecyclerView and reports taps to a RecipientsListener.
 * setRecipients replaces the whole list and redraws every row. Each ViewHolder copies one
 * RecipientViewModel into its views and remembers its id. A tap flips the row's checkbox and then
 * passes that id to the listener.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

import java.util.ArrayList;
import java.util.List;

class ChooseRecipientsAdapter extends RecyclerView.Adapter<ChooseRecipientsAdapter.ViewHolder> {

    private final RecipientsListener listener;
    /**
     * Starts empty, so getItemCount is zero until the first setRecipients call.
     */
    private List<RecipientViewModel> recipients = new ArrayList<>();

    ChooseRecipientsAdapter(RecipientsListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_recipient, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(recipients.get(position));
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    public void setRecipients(List<RecipientViewModel> recipients) {
        // Keeps the caller's list itself, so later in-place changes to that list show up on the
        // next redraw.
        this.recipients = recipients;
        notifyDataSetChanged();
    }

    public interface RecipientsListener {
        void onRecipientSelected(long recipientId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Id of the recipient last bound to this holder. onClick reports it, so bind must set it
         * each time because rows are reused.
         */
        long recipientId;

        @BindView(R.id.username) TextView username;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.diamondsEarnings) TextView diamondsEarnings;
        @BindView(R.id.userImageView) SimpleDraweeView userImageView;
        @BindView(R.id.mCheckBox) CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(RecipientViewModel recipientViewModel) {
            recipientId = recipientViewModel.getId();
            username.setText(recipientViewModel.getUsername());
            mCheckBox.setChecked(recipientViewModel.isSelected());
            diamondsEarnings.setText(recipientViewModel.getDiamondsEarnings());
            loadAvatar(recipientViewModel);
            // A null or empty description hides the view with GONE rather than leaving a blank
            // line. The else branch must set VISIBLE again, because a reused holder may have been
            // hidden by an earlier row.
            if(recipientViewModel.getDescription() == null || recipientViewModel.getDescription().isEmpty()){
                description.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(recipientViewModel.getDescription());
            }
        }

        private void loadAvatar(RecipientViewModel recipientViewModel) {
            String avatarUrl = recipientViewModel.getAvatarUrl();
            // With no avatar URL the placeholder drawable is set, which also replaces any image
            // left from a previous row.
            if (avatarUrl != null) {
                userImageView.setImageURI(avatarUrl);
            } else {
                userImageView.setImageResource(R.drawable.user_avatar_placeholder);
            }
        }

        @Override
        public void onClick(View v) {
            // The checkbox flips at once. The fragment's listener then sends the id to the
            // presenter's toggleRecipient, which re-sorts the list and redraws it from the models'
            // selected flags.
            mCheckBox.setChecked(!mCheckBox.isChecked());
            listener.onRecipientSelected(recipientId);
        }
    }
}
