/*
 * Lets the user choose the gender filter. The radio group is first set from the saved preference
 * through the presenter. Only then is the change listener attached, so each later change of the
 * group is turned into a gender string and saved.
 */
package com.dalrifen.supe.ui.settings;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;

import javax.inject.Inject;

public class FiltersSettingsFragment extends BaseFragment implements FiltersSettingsView {

    public static final String TAG = FiltersSettingsFragment.class.getSimpleName();

    private static final String GENDER_MALE = "male";
    private static final String GENDER_FEMALE = "female";

    @BindView(R.id.filter_gender_group) RadioGroup mGenderGroup;

    @Inject FilterSettingsPresenter presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading before the listener is attached keeps the initial check from writing the
        // preference back.
        presenter.loadFilters();

        mGenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                presenter.setGenderFilter(getGender(checkedId));
            }
        });
    }

    @Override
    public void showGenderFilter(String gender) {
        if (GENDER_MALE.equals(gender)) {
            mGenderGroup.check(R.id.filter_gender_male);
        } else if (GENDER_FEMALE.equals(gender)) {
            mGenderGroup.check(R.id.filter_gender_female);
        } else {
            mGenderGroup.check(R.id.filter_gender_all);
        }
    }

    /**
     * Maps a radio id back to the stored string. The all option, or any other id, gives an empty
     * string, which showGenderFilter reads back as all.
     */
    private static String getGender(int checkedId) {
        if (checkedId == R.id.filter_gender_male) {
            return GENDER_MALE;
        } else if (checkedId == R.id.filter_gender_female) {
            return GENDER_FEMALE;
        }
        return "";
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.action_filter);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
    }

    @Override
    protected void injectDependencies(UIComponent component) {
        component.injectFiltersSettingsFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filters_settings;
    }
}
