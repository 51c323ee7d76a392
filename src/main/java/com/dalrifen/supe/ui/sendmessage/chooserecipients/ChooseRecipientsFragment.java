/*
 * Screen where the user picks recipients for a message. The message carries a file path, caption,
 * vertical coordinate, asset type and optional location, all passed in as fragment arguments.
 * onCreate reads those arguments, and onViewCreated hands them to the presenter, sets up the list
 * and search field, and asks for the full recipient list; the presenter then calls back through
 * the ChooseRecipientsView methods. Row taps go to presenter.toggleRecipient, the search text
 * chooses between a full and a filtered load, and the next button starts the send. A paid send
 * returns through a CostDialogFragment whose result arrives in onActivityResult under request code
 * 1001.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.AssetType;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.cost.CostDialogFragment;
import com.dalrifen.supe.ui.models.CoordinatesLocation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseRecipientsFragment extends BaseFragment implements ChooseRecipientsView {
    /**
     * Set together with presenter by ChooseRecipientsFragment_MembersInjector.
     */
    EventBus eventBus;
    ChooseRecipientsPresenter presenter;
    public static final String TAG = ChooseRecipientsFragment.class.getName();

    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.inboxRecyclerView) RecyclerView inboxRecyclerView;
    @BindView(R.id.nextButton) Button nextButton;
    @BindView(R.id.searchView) FloatingSearchView searchView;
    private ChooseRecipientsAdapter adapter;

    private String filePath;
    private String caption;
    private float coordinateY;

    private AssetType assetType;
    private CoordinatesLocation location;

    /**
     * Stores the asset type by its enum name so onCreate can turn it back with AssetType.valueOf.
     * The "messageType" key must match in both places.
     */
    public static ChooseRecipientsFragment newInstance(String filePath, String caption, float coordinateY, AssetType assetType, CoordinatesLocation location) {
        ChooseRecipientsFragment fragment = new ChooseRecipientsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("caption", caption);
        bundle.putFloat("coordinateY", coordinateY);
        bundle.putString("messageType", assetType.name());
        bundle.putParcelable("coordinates_location", location);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the location read from the arguments, which may be null. The presenter uses it to
     * choose between saving with or without bounds.
     */
    @OnClick(R.id.nextButton)
    public void onSendClicked() {
        presenter.sendMessage(location);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the message fields keep their defaults: null strings, a null type and
        // 0 for coordinateY.
        if(args != null){
            filePath = args.getString("filePath");
            caption = args.getString("caption");
            coordinateY = args.getFloat("coordinateY");
            assetType = AssetType.valueOf(getArguments().getString("messageType"));
            location = args.getParcelable("coordinates_location");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Message details must reach the presenter before any send. setupRecyclerView must run
        // before loadAllRecipients, because showRecipients writes into the adapter that
        // setupRecyclerView creates.
        presenter.setMessageDetails(filePath,caption, coordinateY, assetType);
        presenter.startRecipientsLoading();

        setupRecyclerView();
        setupSearchView();

        presenter.loadAllRecipients();
    }

    void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        inboxRecyclerView.setLayoutManager(layoutManager);
        inboxRecyclerView.addOnScrollListener(new MyOnScrollListener(layoutManager));
        // Each row tap reaches the presenter, which owns the set of selected ids.
        adapter = new ChooseRecipientsAdapter(recipientId -> presenter.toggleRecipient(recipientId));
        inboxRecyclerView.setAdapter(adapter);
    }

    private void setupSearchView() {
        searchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // A null or empty query brings back the full list instead of searching for an empty
            // string.
            if(newQuery == null || newQuery.isEmpty()){
                presenter.loadAllRecipients();
            } else {
                presenter.loadRecipientsByQuery(newQuery);
            }
        });
        searchView.setLeftActionMode(4);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    protected void inject(UIComponent uiComponent) {
        uiComponent.injectChooseRecipientsFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_choose_recipients;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showRecipients(List<RecipientViewModel> recipients) {
        // The progress bar is hidden on the first result and stays hidden for later loads.
        progressBar.setVisibility(View.GONE);
        adapter.setRecipients(recipients);
    }

    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.error_update_user, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void showSelectRecipientsLabel() {
        nextButton.setText(R.string.send_button_label_choose_recipients);
    }

    @Override
    public void showSendLabel() {
        nextButton.setText(R.string.send_button_label_send);
    }

    @Override
    public void showCostDialog(int actualValue, int maxValue) {
        CostDialogFragment costDialogFragment = CostDialogFragment.newInstance(actualValue, maxValue,0,
                getString(R.string.diamond_cost_dialog_title),
                getString(R.string.diamond_cost_dialog_content),
                getString(R.string.diamond_cost_dialog_button_maximum),
                getString(R.string.diamond_cost_dialog_button_value),
                getString(R.string.diamond_cost_dialog_button_cancel));
        // The dialog reports back to this fragment under request code 1001, which onActivityResult
        // matches.
        costDialogFragment.setTargetFragment(ChooseRecipientsFragment.this, 1001);
        costDialogFragment.show(getFragmentManager().beginTransaction(), CostDialogFragment.CANONICAL_NAME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing COST_VALUE extra gives a cost of 0. Any result code other than
                    // RESULT_OK, such as a cancelled dialog, sends nothing.
                    final int cost = data.getIntExtra("COST_VALUE", 0);
                    presenter.sendPaidMessage(cost, location);
                }
                break;
        }
    }

    /**
     * Watches downward scrolling of the list and tells the presenter when the last item comes into
     * view.
     */
    private class MyOnScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;
        private int visibleItemCount;
        private int totalItemCount;
        private int firstVisiblePosition;

        MyOnScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Upward scrolls and zero-distance scrolls are ignored.
            if (dy > 0) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // True when the visible rows reach the end of the list. For example, with 6
                // visible rows starting at position 14 of 20 items, 6 + 14 = 20, which is at least
                // 20, so stopRecipientsLoading is called.
                if (visibleItemCount + firstVisiblePosition >= totalItemCount) {
                    presenter.stopRecipientsLoading();
                }
            }
        }
    }
}
