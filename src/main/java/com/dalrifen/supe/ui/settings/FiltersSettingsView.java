package com.dalrifen.supe.ui.settings;

import com.dalrifen.supe.ui.IView;

/**
 * The filter settings screen: which gender Discover, Nearby and Search show ("" for everyone).
 */
public interface FiltersSettingsView extends IView {

    void showGenderFilter(String gender);
}
