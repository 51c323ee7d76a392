/*
 * Turns a live Realm collection of page items into user rows for a discovery list. Each row shows
 * the user's picture, name, optional bio and follow button, and for the nearby type only, a
 * distance label formatted with the screen width. Row taps reach the fragment's listener through
 * the user stored in the item view's tag. The follow button asks the presenter to follow and shows
 * a progress bar in its place. On each bind the presenter is also asked whether a relationship
 * already exists, which picks the button state.
 */
package com.dalrifen.supe.ui.discover;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.repository.messaging.LocationUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DiscoverAdapter extends RealmRecyclerViewAdapter<PageItem, DiscoverAdapter.ViewHolder> {
    /**
     * Decides whether the distance label can appear; only nearby shows it.
     */
    private final DiscoveryType discoveryType;
    private OnItemClickListener listener;
    private AbstractDiscoverPresenter presenter;

    /**
     * Width in dp from the fragment, passed on for formatting the distance text.
     */
    private final float screenWidth;

    public DiscoverAdapter(Activity activity, OrderedRealmCollection<PageItem> data, AbstractDiscoverPresenter presenter, DiscoveryType discoveryType, float width) {
        // The third argument turns on automatic updates, so changes to the Realm results refresh
        // the list without manual notifies.
        super(activity, data, true);
        this.presenter = presenter;
        this.discoveryType = discoveryType;
        screenWidth = width;
    }

    public void clearItems() {
        // Clears the underlying collection; a null collection is left as it is.
        if(getData() != null) {
            getData().clear();
            this.notifyDataSetChanged();
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The click listener is attached when the holder is made, so setOnItemClickListener must
        // be called before rows are created or those rows ignore taps.
        attachClickListener(viewHolder);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void attachClickListener(ViewHolder viewHolder) {
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(onClickListener);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The tag is set in bindItem, so a row with no user tagged drops the tap.
                final User user = (User) v.getTag();
                if (user != null) {
                    listener.onItemClick(user);
                }
            }
        }
    };

    public void bindItem(ViewHolder holder, int position) {
        // Each page item carries one user; the holder keeps it for onFollowClick.
        User user = getData().get(position).getUser();
        holder.user = user;

        bindUserImage(holder, user);

        String username = user.getUsername();
        holder.username.setText(username);

        holder.itemView.setTag(user);

        bindDescription(holder, user.getBio());

        // Resets the follow controls, because a recycled row may still show the progress state
        // left by a previous user.
        holder.followingButton.setVisibility(View.VISIBLE);
        holder.followingProgress.setVisibility(View.GONE);

        // The username length is passed on so the distance text can be fitted next to the name.
        bindDistance(holder, user.getDistance(), username.length());

        // Users with an existing relationship get a disabled tick; everyone else gets an enabled
        // plus.
        if (presenter.hasActiveRelationship(user.getUserId())) {
           holder.followingButton.setImageResource(R.drawable.ic_discover_tick_grey);
           holder.followingButton.setEnabled(false);
        } else {
            holder.followingButton.setImageResource(R.drawable.ic_discover_plus);
            holder.followingButton.setEnabled(true);
        }

    }

    private void bindDescription(ViewHolder holder, String bio){
        // A null or empty bio hides the line instead of leaving a blank gap.
        if(bio != null && !bio.isEmpty()) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(bio);
        } else {
            holder.description.setVisibility(View.GONE);
        }
    }

    private void bindUserImage(ViewHolder holder, User user){
        Asset asset = user.getProfileAsset();
        // An empty URI is passed when the user has no profile asset.
        String uri = asset != null ? asset.getUrl() : "";
        holder.userImageView.setImageURI(uri);
    }

    public void bindDistance(ViewHolder holder, String distance, int usernameLength) {
        // The distance is read only for the nearby type, where it must be non-null; an empty
        // distance hides the label just as the other types do.
        if (discoveryType == DiscoveryType.nearby && !distance.isEmpty()) {
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText(LocationUtils.describeDistanceFilter(distance, usernameLength, screenWidth));
        } else {
            holder.distance.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        User user;
        @BindView(R.id.username) TextView username;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.userImageView) SimpleDraweeView userImageView;
        @BindView(R.id.following_button) ImageButton followingButton;
        @BindView(R.id.following_progress) ProgressBar followingProgress;
        @BindView(R.id.distance) TextView distance;

        /**
         * Disables the button first so a second tap cannot follow twice. If the relationship
         * already exists, it only shows the tick. Otherwise it swaps in the progress bar and asks
         * the presenter to follow, and the row gets its final state on a later bind.
         */
        @OnClick public void onFollowClick(){
            followingButton.setEnabled(false);
            if(presenter.hasActiveRelationship(user.getUserId())){
                followingButton.setImageResource(R.drawable.ic_discover_tick_grey);
                followingButton.setVisibility(View.VISIBLE);
                followingProgress.setVisibility(View.GONE);
            } else {
                followingProgress.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
                // while progress shows.
                followingButton.setVisibility(View.INVISIBLE);
                presenter.followUser(user.getUserId());
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the follow click from the item view.
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(User user);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
