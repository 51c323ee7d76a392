/*
 * Shows the nearby users list and keeps a location feed running for it. NearbyPresenter loads
 * results and stores coordinates, while LocationPresenter is attached in onResume, detached in
 * onPause and released in onDestroy, and fixes arrive through updateLocation. When the page
 * becomes visible, or resumes while visible, and location permission is missing with no saved
 * coordinates, a dialog asks for the permission; a granted answer starts location updates.
 */
package com.dalrifen.supe.ui.discover;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.repository.messaging.LocationUtils;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.location.LocationPresenter;
import com.dalrifen.supe.util.PermissionsUtils;

public class NearbyFragment extends AbstractDiscoverFragment implements LocationView {

    /**
     * Set by injection before use; the same instance serves the base class through createPresenter
     * and getPresenter.
     */
    NearbyPresenter presenter;
    LocationPresenter locationPresenter;
    /**
     * Tracks whether this pager page is on screen, as reported through setMenuVisibility; onResume
     * reads it.
     */
    private boolean visibleToUser = false;

    @Override protected BasePresenter createPresenter() {
        return getNearbyPresenter();
    }

    @Override protected AbstractDiscoverPresenter getPresenter() {
        return getNearbyPresenter();
    }

    protected NearbyPresenter getNearbyPresenter() {
        return presenter;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_nearby;
    }

    @Override public DiscoveryType getDiscoveryType() {
        return DiscoveryType.nearby;
    }

    @Override protected void injectDependencies(UIComponent component) {
        component.injectNearbyFragment(this);
    }


    @Override public void showEmptyState() {
        super.showEmptyState();
        // Replaces the base empty text with one about the search radius.
        mEmptyState.setText(getString(R.string.message_no_results_for_your_search_radius));
    }

    public void showMessage(String message) {
    }

    @Override public void showFollowConfirmation(String username) {
        // the deep-link follow prompt is shown by the Discover page only
    }

    @Override public void onDestroyView() {
        LocationUtils.resetPattern();
        super.onDestroyView();
    }


    @Override public void onPause() {
        Context context = getContext();
        locationPresenter.detach();

        if(context != null)
            locationPresenter.checkPermissions(context);

        super.onPause();
    }

    @Override public void onDestroy() {
        locationPresenter.release();
        super.onDestroy();
    }

    @Override public void updateLocation(float latitude, float longitude) {
        // Read before storing the fix, so false means no coordinates were saved yet. Example: on a
        // fresh install isLocationEnabled is false, the fix is stored, and reloadResults queries
        // around it; later fixes only update the stored coordinates.
        boolean firstFix = !presenter.isLocationEnabled();
        presenter.updateLocation(latitude,longitude);
        if (firstFix) reloadResults(); // the first fix loads the users near it
    }

    @Override public void openLocationSettings() {
        // Opens the system screen where location sources can be turned on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        startActivity(intent);
    }

    @Override public boolean isAttached() {
        return isAdded();
    }

    @Override public void onResume() {
        super.onResume();
        locationPresenter.attach();

        if(visibleToUser)
            ensureLocationEnabled(getContext());

        if(locationPresenter != null && !locationPresenter.isLocationActive())
            locationPresenter.startLocationUpdates(getActivity());
    }

    public void ensureLocationEnabled(Context context) {
        // All three must hold: permissions are asked for at run time, the location permission is
        // not granted, and no coordinates are saved; saved coordinates skip the dialog even
        // without permission.
        if (PermissionsUtils.requiresRuntimePermissions() && PermissionsUtils.isLocationPermissionMissing(context) && !presenter.isLocationEnabled())
            showLocationDialog(context);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied entry shows a toast and returns, so the request-code switch below does not
        // run.
        if(grantResults.length > 0) {
            for (int result: grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), getString(R.string.message_no_location_permissions), Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        switch(requestCode) {
            // location permission request
            case 1009:
                locationPresenter.startLocationUpdates(getContext());
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }

    }

    protected void showLocationDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Cancel just closes the dialog; OK closes it and asks for the location permission, whose
        // answer comes back in onRequestPermissionsResult.
        AlertDialog dialog = builder.setTitle(context.getString(R.string.label_enable_neaby_location))
                .setMessage(context.getString(R.string.label_descrip_enable_neaby_location))
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestLocationPermissions();
                    }
                }).show();
    }

    @Override public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // A true menu visibility is taken as the page being on screen; getContext is null while
        // detached, so the check runs only with a context.
        if(menuVisible) {
            visibleToUser = true;
            Context context = getContext();
            if(context != null)
                ensureLocationEnabled(context);
        } else
            visibleToUser = false;
    }

}
