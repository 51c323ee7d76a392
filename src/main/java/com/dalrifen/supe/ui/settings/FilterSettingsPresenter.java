/*
 * Moves the gender filter between the stored preferences and the filter screen: loadFilters shows
 * the saved value, and setGenderFilter saves the value the screen picked.
 */
package com.dalrifen.supe.ui.settings;

import com.dalrifen.supe.domain.preferences.SupePreferences;

public class FilterSettingsPresenter {

    private final FiltersSettingsView view;
    private final SupePreferences preferences;

    public FilterSettingsPresenter(FiltersSettingsView view, SupePreferences preferences) {
        this.view = view;
        this.preferences = preferences;
    }

    void loadFilters() {
        view.showGenderFilter(preferences.getGenderFilter());
    }

    void setGenderFilter(String gender) {
        preferences.setGenderFilter(gender);
    }
}
