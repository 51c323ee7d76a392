package com.dalrifen.supe.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * A pager of fragments, one page for each object of Realm results; the pager is told of every change of
 * the results. It keeps the fragments that are currently instantiated, so that the page shown can be
 * reached with {@link #getFragment(int)}.
 */
public abstract class BaseRealmViewPagerAdapter<T extends RealmModel> extends FragmentStatePagerAdapter {

    private final RealmResults<T> results;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseRealmViewPagerAdapter(FragmentManager fm, RealmResults<T> results) {
        super(fm);
        this.results = results;
        if (results != null) {
            results.addChangeListener(new RealmChangeListener<RealmResults<T>>() {
                @Override
                public void onChange(RealmResults<T> element) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public RealmResults<T> getResults() {
        return results;
    }

    @Override
    public int getCount() {
        return results != null ? results.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * @return the fragment of the page at the position, or null when that page is not instantiated
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
