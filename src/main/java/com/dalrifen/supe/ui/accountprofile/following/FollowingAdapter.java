/*
 * Displays a live Realm list of PageItem entries, each drawn from the User it holds: username,
 * profile image and an optional bio. Row taps go to a ClickListener, which the owner must set with
 * setClickListener before the list can be tapped. Each ViewHolder binds its views with ButterKnife
 * and listens for clicks on its whole row.
 */
package com.dalrifen.supe.ui.accountprofile.following;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class FollowingAdapter extends RealmRecyclerViewAdapter<PageItem, FollowingAdapter.ViewHolder> {

    private final Activity activity;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ClickListener clickListener;

    public FollowingAdapter(Activity context, OrderedRealmCollection<PageItem> data) {
        // The true argument turns on auto-update, so changes to the Realm collection refresh the
        // list without manual notifications.
        super(context, data, true);
        this.activity = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_following, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each PageItem must carry a non-null User, or the calls below throw.
        final User user = getData().get(position).getUser();
        holder.user = user;

        holder.username.setText(user.getUsername());
        bindUserImage(holder, user);

        // Both branches set visibility because holders are recycled; a row without a bio must hide
        // the text left over from an earlier user.
        if(user.getBio() != null && !user.getBio().isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(user.getBio());
        } else {
            holder.description.setVisibility(View.GONE);
        }
    }

    private void bindUserImage(ViewHolder holder, User user) {
        String userPhotoUrl = "";
        Asset profileAsset = user.getProfileAsset();

        // The photo URL is read only when the user has a profile asset; otherwise the initial
        // value is passed to the image view.
        if(profileAsset != null) {
            userPhotoUrl = profileAsset.getUrl();
        }

        holder.userImageView.setImageURI(userPhotoUrl);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_username) TextView username;
        @BindView(R.id.tv_description) TextView description;
        @BindView(R.id.image_view_userphoto) SimpleDraweeView userImageView;
        User user;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener covers the whole row, and ButterKnife binding follows so the fields are
            // ready before any bind call.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // Throws if setClickListener was never called. getAdapterPosition can return
            // RecyclerView.NO_POSITION while a row is being removed, so listeners receive it as
            // is.
            clickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    public interface ClickListener {
        void onItemClick(int position, View v);
    }
}
