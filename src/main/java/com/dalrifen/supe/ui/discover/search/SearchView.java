package com.dalrifen.supe.ui.discover.search;

import com.dalrifen.supe.ui.discover.DiscoverView;

/**
 * The user search screen: the list of users found for the typed query.
 */
public interface SearchView extends DiscoverView {
}
